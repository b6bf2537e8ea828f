// Stand-in declaration for a library-internal type used by app/graph/AdHelper (Firebase PersistedInstallation.RegistrationStatus, second name).
package installations;

public enum RegistrationStatus {
    ATTEMPT_MIGRATION
}
