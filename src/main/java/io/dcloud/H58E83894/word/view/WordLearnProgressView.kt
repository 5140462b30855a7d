/*
 * Shows learning progress as a bar, a "done/total" label, a whole-number percentage and a marker
 * view slid horizontally to the same fraction. Each constructor inflates the same layout, caches
 * its four child views and adds it as the only child. setData then pushes a new max and progress
 * value into all four views at once.
 */
package io.dcloud.H58E83894.word.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import io.dcloud.H58E83894.R

//学习中心进度
class WordLearnProgressView : FrameLayout {
    constructor(context: Context) : super(context, null) {
        // With no root, the layout's own params are dropped, so addView below sets the width to
        // match the parent and the height to wrap the content.
        val inflate = LayoutInflater.from(context).inflate(R.layout.layout_word_learn_progress, null)
        tvPercent = inflate.findViewById(R.id.tv_percent)
        tvProgress = inflate.findViewById(R.id.tv_progress)
        vwPercent = inflate.findViewById(R.id.vw_percent)
        progressView = inflate.findViewById(R.id.progressRecite)
        addView(inflate, ViewGroup.LayoutParams(-1, -2))
    }

    /**
     * These null initializers run before any secondary constructor body, so the views assigned in
     * the constructors are not overwritten.
     */
    private var progressView: ProgressBar? = null
    private var tvProgress: TextView? = null
    private var tvPercent: TextView? = null
    private var vwPercent: View? = null


    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet, 0) {
        val inflate = LayoutInflater.from(context).inflate(R.layout.layout_word_learn_progress, null)
        tvPercent = inflate.findViewById(R.id.tv_percent)
        tvProgress = inflate.findViewById(R.id.tv_progress)
        vwPercent = inflate.findViewById(R.id.vw_percent)
        progressView = inflate.findViewById(R.id.progressRecite)
        addView(inflate, ViewGroup.LayoutParams(-1, -2))
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        val inflate = LayoutInflater.from(context).inflate(R.layout.layout_word_learn_progress, null)
        tvPercent = inflate.findViewById(R.id.tv_percent)
        tvProgress = inflate.findViewById(R.id.tv_progress)
        vwPercent = inflate.findViewById(R.id.vw_percent)
        progressView = inflate.findViewById(R.id.progressRecite)
        addView(inflate, ViewGroup.LayoutParams(-1, -2))
    }

    fun setData(max: Int, nowProgress: Int) {
        // A max of 0 yields 0% instead of dividing by zero; otherwise 50 of 200 gives 25f.
        val tmp_persent = if (max != 0) (nowProgress * 100f / max) else 0f
        progressView?.max = max
        progressView?.progress = nowProgress
        // toInt truncates, so 2 of 3 shows 66%.
        tvPercent?.text = "${tmp_persent.toInt()}%"
        tvProgress?.text = "$nowProgress/$max"
        // Requires the marker view's parent to be a ConstraintLayout; the bias then places the
        // marker that fraction of the way across, 0.25 for 25%.
        val params = vwPercent?.layoutParams as ConstraintLayout.LayoutParams
        params.horizontalBias = tmp_persent / 100f
        vwPercent?.layoutParams = params
        invalidate()
    }
}
