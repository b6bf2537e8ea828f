/*
 * Holds a list of integer color values together with its own Random seeded from the clock. The
 * public static palette instance carries 25 values.
 */
package app.dordetec.listeners;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

public final class FetchMode {
	static {
		new FetchMode(Arrays.asList(-957596, -686759, -416706,
				-1784274, -9977996, -10902850, -14642227, -5414233, -8366207));
	}

	public static final FetchMode palette = new FetchMode(
		Arrays.asList(-7860657, -11922292, -10011977, -12627531, -14575885,
				-16738680, -11751600, -1683200, -43230, -16777216, -13407970, -16689253,
				-16752540, -13611010, -15064194, -13558894, -5635841, -12582848,
				-5111808, -3075775, -821451, -16731815, -16738890, -3751034, -14536869));
	public final List<Integer> colors;
	public final Random random;

	/**
	 * Creates an instance for the given color values with a time-seeded random generator.
	 *
	 * @param categoryColors color values
	 */
	public FetchMode(final List<Integer> categoryColors) {
		// Arrays.asList returns a fixed-size list, so adding to or removing from colors throws
		// UnsupportedOperationException.
		colors = categoryColors;
		// Two instances created in the same millisecond get the same seed and produce identical
		// random sequences.
		random = new Random(System.currentTimeMillis());
	}
}
