// Stand-in declaration for a library-internal type used by app/menu/MessageHandler (a pending broadcast record).
package records;

public class Logger2 {
}
