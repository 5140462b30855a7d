/*
 * Restyles a tab's title as the indicator reports how far it is selected, blending text colour and
 * switching size and bold at the halfway point. Configure it with the chainable setters before the
 * indicator calls onTransition. Colour applies only once a colour pair is set, and size only once
 * both sizes are positive.
 */
package io.dcloud.H58E83894.base.adapter

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes

import com.shizhefei.view.indicator.Indicator
import com.shizhefei.view.utils.ColorGradient

import io.dcloud.H58E83894.R

class BaseOnTransitionTextListener : Indicator.OnTransitionListener {

    /**
     * -1 marks a size as unset, so onTransition skips resizing until both sizes are positive.
     */
    private var selectSize = -1f
    private var unSelectSize = -1f
    private var dFontSize = -1f

    private var isSelectBlod = false
    private var isUnSelectBold = false

    /**
     * True only after setSizeId, meaning the sizes are pixels; with setSize the floats go to
     * TextView's default scaled-pixel unit.
     */
    private var isPxSize = false

    private var gradient: ColorGradient? = null

    fun setBold(isSelectBlod: Boolean, isUnSelectBold: Boolean): BaseOnTransitionTextListener {
        this.isSelectBlod = isSelectBlod
        this.isUnSelectBold = isUnSelectBold
        return this
    }

    fun setSizeId(
        context: Context,
        @DimenRes selectSizeId: Int,
        @DimenRes unSelectSizeId: Int
    ): BaseOnTransitionTextListener {
        val res = context.resources
        setSize(
            res.getDimensionPixelSize(selectSizeId).toFloat(),
            res.getDimensionPixelSize(unSelectSizeId).toFloat()
        )
        // Must follow setSize, which resets this flag to false.
        isPxSize = true
        return this
    }

    fun setSize(selectSize: Float, unSelectSize: Float): BaseOnTransitionTextListener {
        isPxSize = false
        this.selectSize = selectSize
        this.unSelectSize = unSelectSize
        dFontSize = selectSize - unSelectSize
        return this
    }

    fun setColorId(
        context: Context,
        @ColorRes selectColorId: Int,
        @ColorRes unSelectColorId: Int
    ): BaseOnTransitionTextListener {
        val res = context.resources
        setColor(res.getColor(selectColorId), res.getColor(unSelectColorId))
        return this
    }

    fun setColor(selectColor: Int, unSelectColor: Int): BaseOnTransitionTextListener {
        // 100 steps run from the unselected to the selected colour, matching selectPercent * 100
        // in onTransition; for example, 0.3 picks step 30.
        gradient = ColorGradient(unSelectColor, selectColor, 100)
        return this
    }

    fun getTextView(tabItemView: View, position: Int): TextView {
        var view = tabItemView
        // Accepts either a bare TextView as the tab or a layout whose child with id title is the
        // TextView.
        if (view !is TextView) {
            view = view.findViewById(R.id.title)
        }
        return view as TextView
    }

    override fun onTransition(view: View, position: Int, selectPercent: Float) {
        val textView = getTextView(view, position)
        if (gradient != null) {
            textView.setTextColor(gradient!!.getColor((selectPercent * 100).toInt()))
        }
        if (unSelectSize > 0 && selectSize > 0) {
            if (isPxSize) {
                // Size snaps instead of interpolating, and exactly 0.5 still gets the unselected
                // size.
                if (selectPercent > 0.5f)
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectSize)
                else
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, unSelectSize)
            } else {
                if (selectPercent > 0.5f)
                    textView.textSize = selectSize
                else
                    textView.textSize = unSelectSize
            }
        }
        // Both flags give bold always and neither gives normal always; with one flag, bold follows
        // the side of 0.5 it names.
        if (isSelectBlod && isUnSelectBold) {
            textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else if (isSelectBlod && !isUnSelectBold) {
            if (selectPercent > 0.5f)
                textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            else
                textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        } else if (!isSelectBlod && isUnSelectBold) {
            // At exactly 0.5 this branch sets normal, as does the selected-only branch above.
            if (selectPercent < 0.5f)
                textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            else
                textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        } else {
            textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
    }
}
