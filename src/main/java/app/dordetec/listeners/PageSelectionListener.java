/*
 * Callback that receives the position of a newly selected page.
 */
package app.dordetec.listeners;

public interface PageSelectionListener
{
    void onPageSelected(int selectedPosition);
}
