// Stand-in declaration for a library-internal type used by app/lifecycle/ExecutorServiceFactory and app/installation/PersistedInstallationEntry (string helpers).
package app.text;

public class HtmlBuilder {
    public static String appendAndBuild(StringBuilder sb, String value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
