/*
 * Binds the views of MockResultQuestionFragment's layout to that fragment's fields, and wires
 * three clickable views to its onViewClicked method, under the ButterKnife Unbinder contract. The
 * constructor finds each view by id under the given root and writes it straight into the
 * fragment's package-visible fields. unbind later nulls those same fields and removes the
 * listeners. The two methods share the target reference and the three saved click views. unbind
 * may run only once after construction.
 */
package io.dcloud.H58E83894.ui.make.practice.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.weiget.customview.SpokenListeningLayout;

public class MockResultQuestionFragment_ViewBinding
        implements Unbinder {
    private MockResultQuestionFragment target;
    /**
     * The three raw click views are kept only so unbind can remove their listeners. Each listener
     * holds the fragment, so a listener left attached would keep the fragment reachable from the
     * view.
     */
    private View showOriginalTvView;
    private View discussQuestionTvView;
    private View changeArticleLanguageView;

    /**
     * Every lookup here is required. A missing id under source, or a view of another type, makes
     * the ButterKnife helper throw with the quoted field description. The layout must therefore
     * contain all seventeen views.
     */
    public MockResultQuestionFragment_ViewBinding(final MockResultQuestionFragment target, View source) {
        this.target = target;

        target.listenView = Utils.findRequiredViewAsType(source, R.id.listenView, "field 'listenView'", SpokenListeningLayout.class);

        target.llListenQuestionParent = Utils.findRequiredViewAsType(source, R.id.llListenQuestionParent, "field 'llListenQuestionParent'", LinearLayout.class);

        target.rightAnswer = Utils.findRequiredViewAsType(source, R.id.rightAnswer, "field 'rightAnswer'", TextView.class);

        target.yourAnswer = Utils.findRequiredViewAsType(source, R.id.yourAnswer, "field 'yourAnswer'", TextView.class);

        // The field questionTv is filled from the id qestionTv. The two spellings differ, so
        // renaming only one side breaks this lookup.
        target.questionTv = Utils.findRequiredViewAsType(source, R.id.qestionTv, "field 'questionTv'", TextView.class);

        // For clickable views the plain lookup comes first, so the same View object can be cast
        // into the field, saved for unbind and given a listener.
        View view = Utils.findRequiredView(source, R.id.showOriginalTv, "field 'showOriginalTv' and method 'onViewClicked'");

        target.showOriginalTv = Utils.castView(view, R.id.showOriginalTv, "field 'showOriginalTv'", TextView.class);

        this.showOriginalTvView = view;

        // The debouncing listener collapses rapid repeat clicks into one and passes the clicked
        // view on. All three listeners call the same fragment method, so the passed view is the
        // only thing that tells the three sources apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View param1View) {
                target.onViewClicked(param1View);
            }
        });

        // This id comes from com.privetix.http.R, not the app's own R.
        target.recyclerView = Utils.findRequiredViewAsType(source, com.privetix.http.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

        target.parseFl = Utils.findRequiredViewAsType(source, R.id.parseFl, "field 'parseFl'", FrameLayout.class);

        view = Utils.findRequiredView(source, R.id.discussQuestionTv, "field 'discussQuestionTv' and method 'onViewClicked'");

        target.discussQuestionTv = Utils.castView(view, R.id.discussQuestionTv, "field 'discussQuestionTv'", TextView.class);

        this.discussQuestionTvView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View param1View) {
                target.onViewClicked(param1View);
            }
        });

        target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);

        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);

        target.writeParse = Utils.findRequiredViewAsType(source, R.id.writeParse, "field 'writeParse'", TextView.class);

        target.articleTv = Utils.findRequiredViewAsType(source, R.id.articleTv, "field 'articleTv'", TextView.class);

        target.coorParse = Utils.findRequiredViewAsType(source, R.id.coorParse, "field 'coorParse'", CoordinatorLayout.class);

        view = Utils.findRequiredView(source, R.id.changeArticleLanguage, "field 'changeArticleLanguage' and method 'onViewClicked'");

        target.changeArticleLanguage = Utils.castView(view, R.id.changeArticleLanguage, "field 'changeArticleLanguage'", ImageView.class);

        this.changeArticleLanguageView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View param1View) {
                target.onViewClicked(param1View);
            }
        });

        target.rlQuestionBodyView = Utils.findRequiredViewAsType(source, R.id.rlQuestionBodyView, "field 'rlQuestionBodyView'", RelativeLayout.class);

        target.frameDiscussView = Utils.findRequiredViewAsType(source, R.id.frameDiscussView, "field 'frameDiscussView'", FrameLayout.class);
    }

    /**
     * Nulls every bound field so the fragment holds no views once its hierarchy is gone, then
     * clears and drops the three click listeners. target is cleared first, so a second call falls
     * through to the IllegalStateException.
     */
    @Override
    public void unbind() {
        MockResultQuestionFragment mockResultQuestionFragment = this.target;
        if (mockResultQuestionFragment != null) {
            this.target = null;

            mockResultQuestionFragment.listenView = null;

            mockResultQuestionFragment.llListenQuestionParent = null;

            mockResultQuestionFragment.rightAnswer = null;

            mockResultQuestionFragment.yourAnswer = null;

            mockResultQuestionFragment.questionTv = null;

            mockResultQuestionFragment.showOriginalTv = null;

            mockResultQuestionFragment.recyclerView = null;

            mockResultQuestionFragment.parseFl = null;

            mockResultQuestionFragment.discussQuestionTv = null;

            mockResultQuestionFragment.collapsingToolbar = null;

            mockResultQuestionFragment.appbar = null;

            mockResultQuestionFragment.writeParse = null;

            mockResultQuestionFragment.articleTv = null;

            mockResultQuestionFragment.coorParse = null;

            mockResultQuestionFragment.changeArticleLanguage = null;

            mockResultQuestionFragment.rlQuestionBodyView = null;

            mockResultQuestionFragment.frameDiscussView = null;

            // The saved views can be used without a null check because the constructor set all
            // three before unbind could be reached.
            this.showOriginalTvView.setOnClickListener(null);

            this.showOriginalTvView = null;

            this.discussQuestionTvView.setOnClickListener(null);

            this.discussQuestionTvView = null;

            this.changeArticleLanguageView.setOnClickListener(null);

            this.changeArticleLanguageView = null;

            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
