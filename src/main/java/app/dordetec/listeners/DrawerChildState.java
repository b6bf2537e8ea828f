package app.dordetec.listeners;

public abstract class DrawerChildState {
	/**
	 * Radius of the card
	 */
	public float cardRadius;
	/**
	 * Elevation of the card
	 */
	public float cardElevation;
	/**
	 * Color of the drawer's scrim
	 */
	public int scrimColor;
	/**
	 * Elevation of the drawer
	 */
	public float drawerElevation;
	/**
	 * Scale multiplier when the drawer is fully open. Default value is 1.f (meaning no scaling applied).
	 */
	public float scale = 1.f;

	/**
	 * Copies the drawer's current default scrim color and drawer elevation. Card elevation starts
	 * at zero and radius keeps its zero default.
	 */
	public DrawerChildState(CardDrawerLayoutBase drawer) {
		scrimColor = drawer.defaultScrimColor;
		cardElevation = 0.0f;
		drawerElevation = drawer.defaultDrawerElevation;
	}
}
