/*
 * Holds one immutable installation record: the firebaseInstallationId, its RegistrationStatus, the
 * auth and refresh tokens, the token lifetime and creation time in seconds, and an error string.
 * equals and hashCode use all seven fields and treat two null strings as equal, so entries compare
 * by value and can serve as map keys. toString lists every field in a fixed order and adds the
 * closing brace through HtmlBuilder.appendAndBuild.
 */
package app.installation;

import androidx.appcompat.widget.b4_2;

import app.text.HtmlBuilder;

public final class PersistedInstallationEntry {
    public static final int UNSET;
    public final String authToken;
    public final String fisError;
    public final String firebaseInstallationId;
    public final RegistrationStatus registrationStatus;
    public final String refreshToken;
    public final long expiresInSecs;
    public final long tokenCreationEpochInSecs;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PersistedInstallationEntry) {
            PersistedInstallationEntry other = (PersistedInstallationEntry) o;
            String s = this.firebaseInstallationId;
            if (s == null) {
                if (other.firebaseInstallationId != null) {
                    return false;
                }
            } else if (!s.equals(other.firebaseInstallationId)) {
                return false;
            }
            // registrationStatus is compared through its own equals, so it must not be null on
            // this side.
            if (this.registrationStatus.equals(other.registrationStatus)) {
                String otherAuthToken = other.authToken;
                String ownAuthToken = this.authToken;
                if (ownAuthToken == null) {
                    if (otherAuthToken != null) {
                        return false;
                    }
                } else if (!ownAuthToken.equals(otherAuthToken)) {
                    return false;
                }
                String otherRefreshToken = other.refreshToken;
                String ownRefreshToken = this.refreshToken;
                if (ownRefreshToken == null) {
                    if (otherRefreshToken != null) {
                        return false;
                    }
                } else if (!ownRefreshToken.equals(otherRefreshToken)) {
                    return false;
                }
                // Each earlier check returns false as soon as a field differs, so fisError is
                // compared only when all other fields match.
                if (this.expiresInSecs == other.expiresInSecs) {
                    if (this.tokenCreationEpochInSecs == other.tokenCreationEpochInSecs) {
                        String otherFisError = other.fisError;
                        String ownFisError = this.fisError;
                        if (ownFisError == null) {
                            return otherFisError == null;
                        }
                        return ownFisError.equals(otherFisError);
                    }
                }
                return false;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int fisErrorHash = 0;
        String s = this.firebaseInstallationId;
        // Each field's hash is XORed into the running value, which is then multiplied by 1000003,
        // starting from 1000003 itself; a null string adds 0, so a null id gives (0 ^ 1000003) *
        // 1000003, wrapping on int overflow.
        int idHash = ((s == null ? 0 : s.hashCode()) ^ 1000003) * 1000003;
        int statusHash = this.registrationStatus.hashCode();
        String authToken = this.authToken;
        int authHash = (((idHash ^ statusHash) * 1000003) ^ (authToken == null ? 0 : authToken.hashCode())) * 1000003;
        String refreshToken = this.refreshToken;
        int refreshHash = (authHash ^ (refreshToken == null ? 0 : refreshToken.hashCode())) * 1000003;
        long expires = this.expiresInSecs;
        long created = this.tokenCreationEpochInSecs;
        // Each long is folded to an int by XORing its high and low 32 bits, as Long.hashCode does;
        // 5 gives 5, and 2^32 gives 1.
        int timeHash = (((refreshHash ^ ((int) (expires ^ (expires >>> 32)))) * 1000003) ^ ((int) (created ^ (created >>> 32)))) * 1000003;
        String fisError = this.fisError;
        if (fisError != null) {
            fisErrorHash = fisError.hashCode();
        }
        // fisError's hash is XORed in last, with no multiply after it.
        return timeHash ^ fisErrorHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PersistedInstallationEntry{firebaseInstallationId=");
        sb.append(this.firebaseInstallationId);
        sb.append(", registrationStatus=");
        sb.append(this.registrationStatus);
        sb.append(", authToken=");
        sb.append(this.authToken);
        sb.append(", refreshToken=");
        sb.append(this.refreshToken);
        sb.append(", expiresInSecs=");
        sb.append(this.expiresInSecs);
        sb.append(", tokenCreationEpochInSecs=");
        sb.append(this.tokenCreationEpochInSecs);
        sb.append(", fisError=");
        return HtmlBuilder.appendAndBuild(sb, this.fisError, "}");
    }

    static {
        UNSET = 0;
        b4_2 builder = new b4_2(7);
        builder.f = 0L;
        builder.j(RegistrationStatus.ATTEMPT_MIGRATION);
        builder.e = 0L;
        builder.h();
    }

    /**
     * Stores the values as given, with no checks; equals and hashCode later require
     * registrationStatus to be non-null.
     */
    public PersistedInstallationEntry(String firebaseInstallationId, RegistrationStatus registrationStatus, String authToken, String refreshToken, long expiresInSecs, long tokenCreationEpochInSecs, String fisError) {
        this.firebaseInstallationId = firebaseInstallationId;
        this.registrationStatus = registrationStatus;
        this.authToken = authToken;
        this.refreshToken = refreshToken;
        this.expiresInSecs = expiresInSecs;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        this.fisError = fisError;
    }
}
