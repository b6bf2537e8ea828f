// Stand-in declaration for a library-internal type used by app/menu/DispatchAdapter (play-services-appset's client holder).
package appset;

public class AppSetHolder {
    public Object client;
}
