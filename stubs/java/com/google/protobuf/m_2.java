// Stand-in declaration for a library-internal type used by app/graph/AdHelper (okhttp Settings, R8-named).
package com.google.protobuf;

public class m_2 {
    public Object d = new int[10];

    public boolean b(int id) {
        return false;
    }
}
