/*
 * Redraws a five-star rating widget and its message texts when a star is tapped, taking the tapped
 * star from the mode fixed at construction. For mode n it fills stars one through n+1 with the
 * filled drawable and outlines the rest, loading each drawable through DrawableLoader with the
 * fragment's context. Modes 0 to 2 then show a feedback prompt, and higher modes show a rate-us
 * prompt. Every branch makes the title and subtitle visible. The listener sets the action view's
 * label but attaches no behaviour to it.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelveno.converter.editor.jpgtopdf.maker.R;
import com.pelveno.converter.editor.jpgtopdf.maker.fragments.SavedFragment;

import resources.DrawableLoader;

public final class RatingStarsClickListener implements View.OnClickListener {
    /**
     * Modes 0 to 3 are matched exactly; any other value, whether 4, negative or larger, takes the
     * default branch and fills all five stars.
     */
    public final int mode;
    /**
     * Stars one to five in rating order; case n fills stars one through n+1, so swapping these
     * fields would draw the wrong count.
     */
    public final ImageView starOne;
    public final SavedFragment fragment;
    public final ImageView starTwo;
    public final ImageView starThree;
    public final ImageView starFour;
    public final ImageView starFive;
    /**
     * Every branch forces the title and subtitle to VISIBLE, so whatever visibility the layout
     * gave them, the first tap reveals them.
     */
    public final TextView titleView;
    public final TextView subtitleView;
    /**
     * Label of the call to action: the give-feedback text for one to three stars, the rate-us text
     * for four or five.
     */
    public final TextView actionView;

    /**
     * Mind the parameter order: the fragment sits between the first and second star, and mode
     * comes last, so callers must pass arguments in exactly this sequence.
     */
    public RatingStarsClickListener(ImageView starOne, SavedFragment fragment, ImageView starTwo, ImageView starThree, ImageView starFour, ImageView starFive, TextView titleView, TextView subtitleView, TextView actionView, int mode) {
        this.mode = mode;
        this.starOne = starOne;
        this.fragment = fragment;
        this.starTwo = starTwo;
        this.starThree = starThree;
        this.starFour = starFour;
        this.starFive = starFive;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionView = actionView;
    }

    @Override
    public final void onClick(View view) {
        // mode is the index of the clicked star; low ratings ask for feedback, high ones for a rating
        switch (this.mode) {
            case 0:
                // Each branch copies the final fields into locals first; the copies change no
                // behaviour, since the fields cannot be reassigned.
                ImageView starOne0 = this.starOne;
                SavedFragment fragment0 = this.fragment;
                ImageView starTwo0 = this.starTwo;
                ImageView starThree0 = this.starThree;
                ImageView starFour0 = this.starFour;
                ImageView starFive0 = this.starFive;
                TextView title0 = this.titleView;
                TextView subtitle0 = this.subtitleView;
                TextView action0 = this.actionView;
                // One star: only star one gets the filled drawable and the other four are
                // outlined. requireContext throws IllegalStateException if the fragment is no
                // longer attached when the tap arrives.
                starOne0.setImageDrawable(DrawableLoader.getDrawable(fragment0.requireContext(), R.drawable.ic_round_star_rate_24));
                starTwo0.setImageDrawable(DrawableLoader.getDrawable(fragment0.requireContext(), R.drawable.ic_round_star_outline_24));
                starThree0.setImageDrawable(DrawableLoader.getDrawable(fragment0.requireContext(), R.drawable.ic_round_star_outline_24));
                starFour0.setImageDrawable(DrawableLoader.getDrawable(fragment0.requireContext(), R.drawable.ic_round_star_outline_24));
                starFive0.setImageDrawable(DrawableLoader.getDrawable(fragment0.requireContext(), R.drawable.ic_round_star_outline_24));
                title0.setVisibility(View.VISIBLE);
                subtitle0.setVisibility(View.VISIBLE);
                // The title is resolved through getResources().getString while the subtitle and
                // action pass resource ids directly; both forms show the string resource's text.
                title0.setText(fragment0.getResources().getString(R.string.on_No));
                subtitle0.setText(R.string.please_leave_some);
                action0.setText(R.string.give_feedback);
                break;
            case 1:
                ImageView starOne1 = this.starOne;
                SavedFragment fragment1 = this.fragment;
                ImageView starTwo1 = this.starTwo;
                ImageView starThree1 = this.starThree;
                ImageView starFour1 = this.starFour;
                ImageView starFive1 = this.starFive;
                TextView title1 = this.titleView;
                TextView subtitle1 = this.subtitleView;
                TextView action1 = this.actionView;
                // Two stars: stars one and two filled, three outlined, with the same texts as the
                // one-star case.
                starOne1.setImageDrawable(DrawableLoader.getDrawable(fragment1.requireContext(), R.drawable.ic_round_star_rate_24));
                starTwo1.setImageDrawable(DrawableLoader.getDrawable(fragment1.requireContext(), R.drawable.ic_round_star_rate_24));
                starThree1.setImageDrawable(DrawableLoader.getDrawable(fragment1.requireContext(), R.drawable.ic_round_star_outline_24));
                starFour1.setImageDrawable(DrawableLoader.getDrawable(fragment1.requireContext(), R.drawable.ic_round_star_outline_24));
                starFive1.setImageDrawable(DrawableLoader.getDrawable(fragment1.requireContext(), R.drawable.ic_round_star_outline_24));
                title1.setVisibility(View.VISIBLE);
                subtitle1.setVisibility(View.VISIBLE);
                title1.setText(fragment1.getResources().getString(R.string.on_No));
                subtitle1.setText(R.string.please_leave_some);
                action1.setText(R.string.give_feedback);
                break;
            case 2:
                ImageView starOne2 = this.starOne;
                SavedFragment fragment2 = this.fragment;
                ImageView starTwo2 = this.starTwo;
                ImageView starThree2 = this.starThree;
                ImageView starFour2 = this.starFour;
                ImageView starFive2 = this.starFive;
                TextView title2 = this.titleView;
                TextView subtitle2 = this.subtitleView;
                TextView action2 = this.actionView;
                // Three stars filled and two outlined; this is the highest mode that still shows
                // the feedback prompt rather than the rate-us prompt.
                starOne2.setImageDrawable(DrawableLoader.getDrawable(fragment2.requireContext(), R.drawable.ic_round_star_rate_24));
                starTwo2.setImageDrawable(DrawableLoader.getDrawable(fragment2.requireContext(), R.drawable.ic_round_star_rate_24));
                starThree2.setImageDrawable(DrawableLoader.getDrawable(fragment2.requireContext(), R.drawable.ic_round_star_rate_24));
                starFour2.setImageDrawable(DrawableLoader.getDrawable(fragment2.requireContext(), R.drawable.ic_round_star_outline_24));
                starFive2.setImageDrawable(DrawableLoader.getDrawable(fragment2.requireContext(), R.drawable.ic_round_star_outline_24));
                title2.setVisibility(View.VISIBLE);
                subtitle2.setVisibility(View.VISIBLE);
                title2.setText(fragment2.getResources().getString(R.string.on_No));
                subtitle2.setText(R.string.please_leave_some);
                action2.setText(R.string.give_feedback);
                break;
            case 3:
                ImageView starOne3 = this.starOne;
                SavedFragment fragment3 = this.fragment;
                ImageView starTwo3 = this.starTwo;
                ImageView starThree3 = this.starThree;
                ImageView starFour3 = this.starFour;
                ImageView starFive3 = this.starFive;
                TextView title3 = this.titleView;
                TextView subtitle3 = this.subtitleView;
                TextView action3 = this.actionView;
                // Four stars: the first four filled and the fifth outlined, and the texts switch
                // to the rate-us prompt.
                starOne3.setImageDrawable(DrawableLoader.getDrawable(fragment3.requireContext(), R.drawable.ic_round_star_rate_24));
                starTwo3.setImageDrawable(DrawableLoader.getDrawable(fragment3.requireContext(), R.drawable.ic_round_star_rate_24));
                starThree3.setImageDrawable(DrawableLoader.getDrawable(fragment3.requireContext(), R.drawable.ic_round_star_rate_24));
                starFour3.setImageDrawable(DrawableLoader.getDrawable(fragment3.requireContext(), R.drawable.ic_round_star_rate_24));
                starFive3.setImageDrawable(DrawableLoader.getDrawable(fragment3.requireContext(), R.drawable.ic_round_star_outline_24));
                title3.setVisibility(View.VISIBLE);
                subtitle3.setVisibility(View.VISIBLE);
                // From this branch on, the title is set by resource id rather than through
                // getResources().
                title3.setText(R.string.we_like_you_to);
                subtitle3.setText(R.string.thank_you);
                action3.setText(R.string.rate_us);
                break;
            default:
                ImageView starOne4 = this.starOne;
                SavedFragment fragment4 = this.fragment;
                ImageView starTwo4 = this.starTwo;
                ImageView starThree4 = this.starThree;
                ImageView starFour4 = this.starFour;
                ImageView starFive4 = this.starFive;
                TextView title4 = this.titleView;
                TextView subtitle4 = this.subtitleView;
                TextView action4 = this.actionView;
                // All five stars filled. Mode 4 reaches this branch, and so does any negative or
                // larger mode; mode 7, for example, draws a full five-star rating.
                starOne4.setImageDrawable(DrawableLoader.getDrawable(fragment4.requireContext(), R.drawable.ic_round_star_rate_24));
                starTwo4.setImageDrawable(DrawableLoader.getDrawable(fragment4.requireContext(), R.drawable.ic_round_star_rate_24));
                starThree4.setImageDrawable(DrawableLoader.getDrawable(fragment4.requireContext(), R.drawable.ic_round_star_rate_24));
                starFour4.setImageDrawable(DrawableLoader.getDrawable(fragment4.requireContext(), R.drawable.ic_round_star_rate_24));
                starFive4.setImageDrawable(DrawableLoader.getDrawable(fragment4.requireContext(), R.drawable.ic_round_star_rate_24));
                title4.setVisibility(View.VISIBLE);
                subtitle4.setVisibility(View.VISIBLE);
                title4.setText(R.string.we_like_you_to);
                subtitle4.setText(R.string.thank_you);
                action4.setText(R.string.rate_us);
                break;
        }
    }
}
