// Stand-in declaration for a library-internal type used by app/installation/PersistedInstallationEntry and app/graph/AdHelper (Firebase PersistedInstallation.RegistrationStatus).
package app.installation;

public enum RegistrationStatus {
    ATTEMPT_MIGRATION
}
