/*
 * Keeps the Viewkolam pager's previous and next arrows and its page counter in step with the
 * ViewPager. Both update methods set pageNumber to the current item plus one and show it in
 * countText. They hide the previous arrow on the first page and the next arrow on the last.
 * Categories 10 and 11 take the page count from parcelableItems, and other categories take it from
 * imagePaths. updateLayoutControls runs on every scroll frame and updatePageControls once per
 * selected page. The latter also shows a network toast for categories 10 and 11, and for other
 * non-zero categories it sets the favourite icon from fav_table.
 */
package app.dordetec.listeners;

import android.database.Cursor;
import android.view.View;

import androidx.viewpager.widget.ViewPager;
import utils.ConnectionUtils;

import brinoria.tamil.dordetec.rangoli.designs.R;
import brinoria.tamil.dordetec.rangoli.designs.Viewkolam;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final Viewkolam viewer;

    public PageChangeListener(Viewkolam viewkolam) {
        this.viewer = viewkolam;
    }

    /**
     * i is the 0-based page. Categories 10 and 11 count pages in parcelableItems, all others in
     * imagePaths. Hidden arrows are INVISIBLE, so they keep their layout space.
     */
    public final void updateLayoutControls(int i) {
        Viewkolam viewkolam = this.viewer;
        // pageNumber comes from getCurrentItem, not from i, so during a scroll the counter and the
        // arrows can refer to different pages.
        viewkolam.pageNumber = viewkolam.viewPager.getCurrentItem() + 1;
        int category = viewkolam.categoryId;
        if (category == 10 || category == 11) {
            // With one item, index 0 is both first and last, which is why this case hides both
            // arrows and the last-page branch below is never reached.
            if (i == 0) {
                if (viewkolam.parcelableItems.size() == 1) {
                    viewkolam.prevButton.setVisibility(View.INVISIBLE);
                    viewkolam.nextButton.setVisibility(View.INVISIBLE);
                    viewkolam.countText.setText(viewkolam.pageNumber + "");
                } else {
                    viewkolam.prevButton.setVisibility(View.INVISIBLE);
                    viewkolam.nextButton.setVisibility(View.VISIBLE);
                    viewkolam.countText.setText(viewkolam.pageNumber + "");
                }
            } else if (i == viewkolam.parcelableItems.size() - 1) {
                viewkolam.nextButton.setVisibility(View.INVISIBLE);
                viewkolam.prevButton.setVisibility(View.VISIBLE);
                viewkolam.countText.setText(viewkolam.pageNumber + "");
            } else {
                viewkolam.nextButton.setVisibility(View.VISIBLE);
                viewkolam.prevButton.setVisibility(View.VISIBLE);
                viewkolam.countText.setText(viewkolam.pageNumber + "");
            }
            return;
        }
        // Same arrow rules as above, counted against imagePaths instead.
        if (i == 0) {
            if (viewkolam.imagePaths.size() == 1) {
                viewkolam.prevButton.setVisibility(View.INVISIBLE);
                viewkolam.nextButton.setVisibility(View.INVISIBLE);
                viewkolam.countText.setText(viewkolam.pageNumber + "");
            } else {
                viewkolam.prevButton.setVisibility(View.INVISIBLE);
                viewkolam.nextButton.setVisibility(View.VISIBLE);
                viewkolam.countText.setText(viewkolam.pageNumber + "");
            }
        } else if (i == viewkolam.imagePaths.size() - 1) {
            viewkolam.nextButton.setVisibility(View.INVISIBLE);
            viewkolam.prevButton.setVisibility(View.VISIBLE);
            viewkolam.countText.setText(viewkolam.pageNumber + "");
        } else {
            viewkolam.nextButton.setVisibility(View.VISIBLE);
            viewkolam.prevButton.setVisibility(View.VISIBLE);
            viewkolam.countText.setText(viewkolam.pageNumber + "");
        }
    }

    /**
     * Called once per selected page with its 0-based index. It applies the same arrow and counter
     * rules as updateLayoutControls and adds the per-category work in the branches below.
     */
    public final void updatePageControls(int i) {
        Viewkolam viewkolam = this.viewer;
        viewkolam.pageNumber = viewkolam.viewPager.getCurrentItem() + 1;
        int category = viewkolam.categoryId;
        if (category != 10 && category != 11) {
            if (i == 0) {
                if (viewkolam.imagePaths.size() == 1) {
                    viewkolam.prevButton.setVisibility(View.INVISIBLE);
                    viewkolam.nextButton.setVisibility(View.INVISIBLE);
                    viewkolam.countText.setText(viewkolam.pageNumber + "");
                } else {
                    viewkolam.prevButton.setVisibility(View.INVISIBLE);
                    viewkolam.nextButton.setVisibility(View.VISIBLE);
                    viewkolam.countText.setText(viewkolam.pageNumber + "");
                }
            } else if (i == viewkolam.imagePaths.size() - 1) {
                viewkolam.nextButton.setVisibility(View.INVISIBLE);
                viewkolam.prevButton.setVisibility(View.VISIBLE);
                viewkolam.countText.setText(viewkolam.pageNumber + "");
            } else {
                viewkolam.nextButton.setVisibility(View.VISIBLE);
                viewkolam.prevButton.setVisibility(View.VISIBLE);
                viewkolam.countText.setText(viewkolam.pageNumber + "");
            }
            // Category 0 skips the favourite lookup, so its downloadButton icon is left as it is.
            if (viewkolam.categoryId != 0) {
                try {
                    // idList is indexed by the pager's current item, not by i, and that id is
                    // bound as the fav_id parameter; any matching row marks the page as a
                    // favourite.
                    String favId = (String) viewkolam.idList.get(viewkolam.viewPager.getCurrentItem());
                    Cursor favCursor = viewkolam.favDatabase.rawQuery("select * from fav_table where fav_id=? ", new String[]{String.valueOf(favId)});
                    int favCount = favCursor.getCount();
                    // The count is read and the cursor closed before branching, so neither icon
                    // branch has to close it.
                    favCursor.close();
                    if (favCount != 0) {
                        viewkolam.downloadButton.setImageResource(R.drawable.ic_favorite_black_24dp);
                        return;
                    } else {
                        viewkolam.downloadButton.setImageResource(R.drawable.ic_favorite_border_black_24dp);
                        return;
                    }
                } catch (Exception e) {
                    // On any exception the icon is left unchanged; the cursor closed here is the
                    // viewer's cursor field, and only when it is not null.
                    Cursor cursor = viewkolam.cursor;
                    if (cursor != null) {
                        cursor.close();
                        return;
                    }
                    return;
                }
            }
            return;
        }
        // For categories 10 and 11, a missing network only shows a toast; the arrows and counter
        // are still updated below.
        if (!ConnectionUtils.isNetworkAvailable(viewkolam)) {
            ConnectionUtils.showToast(viewkolam, "உங்கள் இணையச் சேவையை சரிபார்க்கவும்");
        }
        if (i == 0) {
            if (viewkolam.parcelableItems.size() == 1) {
                viewkolam.prevButton.setVisibility(View.INVISIBLE);
                viewkolam.nextButton.setVisibility(View.INVISIBLE);
                viewkolam.countText.setText(viewkolam.pageNumber + "");
            } else {
                viewkolam.prevButton.setVisibility(View.INVISIBLE);
                viewkolam.nextButton.setVisibility(View.VISIBLE);
                viewkolam.countText.setText(viewkolam.pageNumber + "");
            }
        } else if (i == viewkolam.parcelableItems.size() - 1) {
            viewkolam.nextButton.setVisibility(View.INVISIBLE);
            viewkolam.prevButton.setVisibility(View.VISIBLE);
            viewkolam.countText.setText(viewkolam.pageNumber + "");
        } else {
            viewkolam.nextButton.setVisibility(View.VISIBLE);
            viewkolam.prevButton.setVisibility(View.VISIBLE);
            viewkolam.countText.setText(viewkolam.pageNumber + "");
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Runs on every scroll frame and does no database work, unlike onPageSelected.
        updateLayoutControls(position);
    }

    @Override
    public final void onPageSelected(int position) {
        updatePageControls(position);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
