/*
 * Holds the event names that its mode 0 EventDispatcher lets through. The constructor registers
 * that dispatcher with the event source, updateNames replaces the whole set, and onEvent looks
 * incoming names up in it.
 */
package analytics;

import common.EventForwarder;

import eventnames.EventNameTable;

import java.util.HashSet;
import java.util.Set;

import sdk.EventSource;

public final class EventNameFilter implements NameSetCallback {

    public final EventForwarder analytics;
    /**
     * Stores names in the form produced by updateNames, which is the form the dispatcher looks
     * incoming event names up in.
     */
    public final HashSet allowedNames;

    public EventNameFilter(EventSource activity, EventForwarder analytics) {
        this.analytics = analytics;
        activity.registerListener(new EventDispatcher(this, 0));
        this.allowedNames = new HashSet();
    }

    // Keeps at most 50 names that are identifiers starting with a letter.
    @Override
    public final void updateNames(Set names) {
        // Clearing first means old names never survive an update, and an input with no valid names
        // leaves the set empty.
        allowedNames.clear();
        HashSet newSet = new HashSet();

        for (String name : (Set<String>) names) {
            // The cap counts distinct kept names, so duplicates after conversion take no slot;
            // with 60 valid names only the first 50 the iterator yields are kept.
            if (newSet.size() >= 50) {
                break;
            }

            // Accepts a letter or underscore followed by letters, digits or underscores, stepping
            // by code points so supplementary characters count as one.
            boolean isIdentifier = false;
            if (name != null && name.length() != 0) {
                int firstCodePoint = name.codePointAt(0);
                if (Character.isLetter(firstCodePoint) || firstCodePoint == '_') {
                    isIdentifier = true;
                    int index = Character.charCount(firstCodePoint);
                    while (index < name.length()) {
                        int codePoint = name.codePointAt(index);
                        if (codePoint != '_' && !Character.isLetterOrDigit(codePoint)) {
                            isIdentifier = false;
                            break;
                        }
                        index += Character.charCount(codePoint);
                    }
                }
            }

            if (isIdentifier) {
                // The same scan, but requiring a letter first: _foo passes the first check and is
                // still dropped, a1 passes both, and a-b fails at the hyphen.
                boolean startsWithLetter = false;
                if (name != null && name.length() != 0) {
                    int firstCodePoint = name.codePointAt(0);
                    if (Character.isLetter(firstCodePoint)) {
                        startsWithLetter = true;
                        int index = Character.charCount(firstCodePoint);
                        while (index < name.length()) {
                            int codePoint = name.codePointAt(index);
                            if (codePoint != '_' && !Character.isLetterOrDigit(codePoint)) {
                                startsWithLetter = false;
                                break;
                            }
                            index += Character.charCount(codePoint);
                        }
                    }
                }

                if (startsWithLetter) {
                    String nameCopy = name;
                    // Names found in the public table are swapped for their internal counterpart;
                    // others are stored as given.
                    String converted = com.bumptech.glide.StaticHelpers.mapName(name, EventNameTable.PUBLIC_NAMES, EventNameTable.INTERNAL_NAMES);
                    if (converted != null) {
                        nameCopy = converted;
                    }
                    com.bumptech.glide.StaticHelpers.t(nameCopy);
                    newSet.add(nameCopy);
                }
            }
        }

        allowedNames.addAll(newSet);
    }
}
