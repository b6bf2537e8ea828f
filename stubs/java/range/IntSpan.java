// Stand-in declaration for a library-internal type used by common/util/Version (kotlin IntRange).
package range;

public class IntSpan {
    public int first, last;

    public IntSpan(int first, int last) {
        this.first = first;
        this.last = last;
    }
}
