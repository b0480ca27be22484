/*
 * Collects the views of a comic reader screen whose root is a FrameLayout: a ComicReadRecyclerView
 * for the content, rows and frames of controls, two SeekBar widgets, a SpringLayout, text views
 * and two plain Views. No view is looked up here; a caller passes every widget to the long
 * constructor, and the screen code then reads the public final fields directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welvevex.comic.mvvm.view.widget.ComicReadRecyclerView;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import androidx.viewbinding.ViewBinding;

public final class ComicReaderBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final LinearLayout rowOne;

    public final LinearLayout rowTwo;

    public final LinearLayout rowThree;

    public final LinearLayout rowFour;

    public final LinearLayout rowFive;

    public final ConstraintLayout box;

    public final ComicReadRecyclerView contentView;

    public final EditText tauCode;

    public final FrameLayout frame;

    public final ImageView fontSize;

    public final ImageView clean;

    public final ImageView color;

    public final ImageView keeping;

    public final ImageView left;

    public final ImageView right;

    public final ImageView toolIcon;

    public final CardView cardView;

    public final FrameLayout header;

    public final LinearLayout linearLayout;

    public final ImageView tab;

    public final RelativeLayout topBar;

    /**
     * groundBar and jumper are both SeekBar, so only their position in the constructor decides
     * which field holds which bar.
     */
    public final SeekBar groundBar;

    public final SeekBar jumper;

    public final SpringLayout spring;

    public final FrameLayout footer;

    public final ImageView keeping2;

    public final TextView name;

    public final TextView pageText;

    public final TextView hours;

    public final TextView power;

    /**
     * maskView and view are plain Views, so setting anything beyond View properties on them needs
     * a cast.
     */
    public final View maskView;

    public final View view;

    /**
     * Every argument is positional, and many share a type: eleven ImageView, seven LinearLayout
     * and four FrameLayout, counting rootView. Two swapped widgets of the same type still compile
     * and bind silently to the wrong fields, so callers must follow this exact order.
     */
    public ComicReaderBinding(
            FrameLayout rootView,
            LinearLayout rowOne,
            LinearLayout rowTwo,
            LinearLayout rowThree,
            LinearLayout rowFour,
            LinearLayout rowFive,
            ConstraintLayout box,
            ComicReadRecyclerView contentView,
            EditText tauCode,
            FrameLayout frame,
            ImageView back,
            ImageView deleteIcon,
            ImageView fontSize,
            ImageView clean,
            ImageView color,
            ImageView keeping,
            ImageView left,
            ImageView right,
            ImageView toolIcon,
            CardView cardView,
            FrameLayout header,
            LinearLayout linearLayout,
            ImageView tab,
            RelativeLayout topBar,
            SeekBar groundBar,
            SeekBar jumper,
            SpringLayout spring,
            LinearLayout bottom,
            FrameLayout footer,
            ImageView keeping2,
            TextView name,
            TextView pageText,
            TextView hours,
            TextView power,
            View maskView,
            View view
    ) {
        // Each assignment only copies a reference. The holder neither inflates nor checks views,
        // so a null argument stays null in its field until it is used.
        this.rootView = rootView;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.box = box;
        this.contentView = contentView;
        this.tauCode = tauCode;
        this.frame = frame;
        this.fontSize = fontSize;
        this.clean = clean;
        this.color = color;
        this.keeping = keeping;
        this.left = left;
        this.right = right;
        this.toolIcon = toolIcon;
        this.cardView = cardView;
        this.header = header;
        this.linearLayout = linearLayout;
        this.tab = tab;
        this.topBar = topBar;
        this.groundBar = groundBar;
        this.jumper = jumper;
        this.spring = spring;
        this.footer = footer;
        this.keeping2 = keeping2;
        this.name = name;
        this.pageText = pageText;
        this.hours = hours;
        this.power = power;
        this.maskView = maskView;
        this.view = view;
    }

    @Override
    public View getRoot() {
        // Returns the FrameLayout passed as rootView.
        return rootView;
    }

}
