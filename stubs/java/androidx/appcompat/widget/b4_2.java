// Stand-in declaration for a library-internal type used by app/graph/AdHelper and app/installation/PersistedInstallationEntry (Firebase PersistedInstallationEntry.Builder, under its short name).
package androidx.appcompat.widget;

import app.installation.PersistedInstallationEntry;
import app.installation.RegistrationStatus;

public class b4_2 {
    public String a, c, d, g;
    public long e, f;
    public RegistrationStatus status;

    public b4_2(int kind) {
    }

    public void j(RegistrationStatus status) {
        this.status = status;
    }

    public PersistedInstallationEntry h() {
        return new PersistedInstallationEntry(a, status, c, d, e, f, g);
    }
}
