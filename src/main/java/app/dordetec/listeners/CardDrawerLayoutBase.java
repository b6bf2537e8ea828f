package app.dordetec.listeners;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import com.google.android.material.navigation.NavigationView;

import java.util.HashMap;

import brinoria.tamil.dordetec.rangoli.designs.Advance3DDrawerLayout;
import app.dordetec.tasks.DelayedRunnable;

/**
 * Drawer layout that wraps each non-NavigationView child in a CardView inside frameLayout. As the
 * drawer slides, it rounds, scales, shifts and rotates those cards using the DrawerChildState
 * stored for the drawer's gravity.
 */
public abstract class CardDrawerLayoutBase extends androidx.drawerlayout.widget.DrawerLayout {
	public final HashMap<Integer, DrawerChildState> childStates = new HashMap<>();
	public int defaultScrimColor = -0x67000000;
	/**
	 * Kept so applyScrollOffset can restore it when no state matches the drawer's gravity.
	 */
	public float defaultDrawerElevation = getDrawerElevation();
	public FrameLayout frameLayout;
	public View activeDrawerView;

	public CardDrawerLayoutBase(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);

		// listener for responding to slide updates of the child drawer
		addDrawerListener(new DrawerSlideAdapter((Advance3DDrawerLayout) this));

		// container for the card-wrapped content views
		super.addView(frameLayout = new FrameLayout(context));
	}

	// override methods of super implementation to redirect to our own implementation

	@Override
	public final void addView(final View child, final ViewGroup.LayoutParams params) {
		// Params go on the child itself so they stay with it when addView(View) wraps it in a
		// card.
		child.setLayoutParams(params);
		addView(child);
	}

	@Override
	public final void onConfigurationChanged(final Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// After a configuration change, the card transform is reapplied as fully open (1) or
		// closed (0), depending on isDrawerOpen(child).
		final View child = activeDrawerView;
		if (child != null) {
			final float v = isDrawerOpen(child) ? 1 : 0;
			applyScrollOffset(child, v);
		}
	}

	@Override
	public final void openDrawer(View drawerView, boolean animate) {
		super.openDrawer(drawerView, animate);
		invalidate();
		// Posted after invalidate, so the runnable runs on a later pass of the message queue.
		post(new DelayedRunnable(1, this, drawerView));
	}

	@Override
	public void setDrawerElevation(float elevation) {
		// Stored first so applyScrollOffset can fall back to it when no DrawerChildState matches.
		defaultDrawerElevation = elevation;
		super.setDrawerElevation(elevation);
	}

	@Override
	public void setScrimColor(int color) {
		defaultScrimColor = color;
		super.setScrimColor(color);
	}

	@Override
	public final void addView(View child) {
		// navigation views go to the drawer layout itself, other views are wrapped in a card
		if (child instanceof NavigationView)
			super.addView(child);
		else {
			final CardView card = new CardView(getContext(), null);
			// Cards start flat and square. applyScrollOffset adds radius and elevation as the
			// drawer opens.
			card.setRadius(0f);
			card.addView(child);
			card.setCardElevation(0f);
			frameLayout.addView(card);
		}
	}

	public final int resolveAbsoluteGravity(final int gravity) {
		// Resolves START and END against the layout direction and keeps only the horizontal bits.
		// childStates entries must be keyed by this resolved value to be found.
		return Gravity.getAbsoluteGravity(gravity, androidx.core.view.ViewCompat.getLayoutDirection(this)) & Gravity.HORIZONTAL_GRAVITY_MASK;
	}



	public final void applyScrollOffset(final View drawerView, final float slideOffset) {
		// get the absolute horizontal gravity of the start side and of the drawer
		final int parentGravity = resolveAbsoluteGravity(Gravity.START);
		final int drawerGravity = resolveAbsoluteGravity(((LayoutParams) drawerView.getLayoutParams()).gravity);

		for (int cardIndex = 0; cardIndex < frameLayout.getChildCount(); cardIndex++) {
			final CardView card = (CardView) frameLayout.getChildAt(cardIndex);

			final DrawerChildState child = childStates.get(drawerGravity);
			// Without a state for this gravity, scrim and drawer elevation revert to the defaults
			// and the cards are left as they are.
			if (child != null) {
				// add/subtract dynamic rounded corners depending on the interpolation
				card.setRadius((int) (child.cardRadius * slideOffset));

				// apply scrim color
				super.setScrimColor(child.scrimColor);

				// apply drawer elevation
				super.setDrawerElevation(child.drawerElevation);

				// For example, scale 0.8 at slideOffset 0.5 gives 1 - 0.2 * 0.5 = 0.9.
				final float mul = 1.0f - (1.0f - child.scale) * slideOffset; // interpolate
				card.setScaleY(mul);

				// apply card elevation
				card.setCardElevation(child.cardElevation * slideOffset);

				// determine in which direction to slide the card out
				final boolean isDrawerAtParentsLeftSide = drawerGravity == parentGravity;

				// horizontal offset of the card beyond the drawer width
				final float x = isDrawerAtParentsLeftSide // left or right side of screen
						? drawerView.getWidth() + child.cardElevation : -drawerView.getWidth() - child.cardElevation;
				// Every stored state must be a DrawerSlideHelper, or this cast throws
				// ClassCastException.
				final DrawerSlideHelper helper = (DrawerSlideHelper) child;
				if (helper.offset > 0.f) {
					// shift by half the card width in proportion to the rotation angle
					card.setX(x * slideOffset - card.getWidth() / 2 * (helper.offset / 90.f) * slideOffset);
					// The rotation sign is opposite for left-side and right-side drawers.
					card.setRotationY((isDrawerAtParentsLeftSide ? -1 : 1) * helper.offset * slideOffset);
				} else
					card.setX(x * slideOffset);
			} else {
				super.setScrimColor(defaultScrimColor);
				super.setDrawerElevation(defaultDrawerElevation);
			}
		}
	}
}
