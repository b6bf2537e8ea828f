/*
 * Records each checkbox's checked state in the adapter's shared checkedStates map, keyed by the
 * button's tag, which must be an Integer or the cast throws.
 */
package app.dordetec.listeners;

import android.widget.CompoundButton;

public final class  CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            DordetecGridAdapter.checkedStates.put((Integer) compoundButton.getTag(), isChecked);
        }
    }
