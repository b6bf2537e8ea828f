// Stand-in declaration for a library-internal type used by androidx/activity/DeferredAction (Firebase In-App Messaging's modal binding).
package bindings;

public class ModalBinding extends ui.BindingWrapper {
}
