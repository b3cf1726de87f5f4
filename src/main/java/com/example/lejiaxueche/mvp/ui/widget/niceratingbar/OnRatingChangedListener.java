package com.example.lejiaxueche.mvp.ui.widget.niceratingbar;

/**
 * Told of the rating the user picks on a NiceRatingBar.
 */
public interface OnRatingChangedListener {

    /**
     * @param rating the new rating, 1 to 5 stars
     */
    void onRatingChanged(float rating);
}
