/*
 * Binds a list of OrderPracticeBodyBean rows, each with a numbered title, a difficulty icon for
 * question type 150, and a right-side icon that is either a download button or an arrow. A single
 * RxDownload instance, set up in init, goes to PracticeDataUtil twice: to dealAudioFile on every
 * bind and to startDownload when the download icon is clicked. Tapping a row that still needs its
 * audio shows a toast instead. Otherwise the question type decides which practice screen opens.
 */
package io.dcloud.H58E83894.ui.make.practice.adapter

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.ToeflApplication
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter
import io.dcloud.H58E83894.data.make.practice.OrderPracticeBodyBean
import io.dcloud.H58E83894.ui.make.practice.listen.PracticeListenSingleActivity
import io.dcloud.H58E83894.ui.make.practice.read.PracticeReadSingleActivity
import io.dcloud.H58E83894.ui.make.practice.spoken.SpokenExerciseActivity
import io.dcloud.H58E83894.utils.FileUtil
import io.dcloud.H58E83894.utils.PracticeDataUtil
import io.dcloud.H58E83894.weiget.CustomProgressBar
import zlc.season.rxdownload2.RxDownload

class ExamPointsCollectionAdapter : QuikRecyclerAdapter<OrderPracticeBodyBean>(R.layout.item_exam_points_collection) {

    /**
     * Set up in init with FileUtil's download directory and a retry count of 3, then passed to
     * each PracticeDataUtil call in convert.
     */
    var rxDownload: RxDownload?

    init {
        rxDownload = RxDownload.getInstance(ToeflApplication.getInstance())
        rxDownload?.defaultSavePath(FileUtil.getDownloadPath(ToeflApplication.getInstance()))
            ?.maxRetryCount(3)
    }

    override fun convert(helper: BaseViewHolder, item: OrderPracticeBodyBean) {
        // The row number comes from a linear search of data, so the item at position 0 reads
        // "1.title". indexOf matches by equality, so equal items share the first one's number.
        val index = data.indexOf(item)
        helper.setText(R.id.tv_title, (index + 1).toString() + "." + item.title)
        val levelIv = helper.getView<ImageView>(R.id.iv_level)
        // Difficulty 2, 3 and 4 map to the hard, normal and easy icons. The icon is shown only for
        // type 150 and hidden for every other type.
        if (item.questionType == 150) {
            levelIv.visibility = View.VISIBLE
            when (item.difficulty) {
                2 -> helper.setImageResource(R.id.iv_level, R.drawable.level_hard)
                3 -> helper.setImageResource(R.id.iv_level, R.drawable.level_normal)
                4 -> helper.setImageResource(R.id.iv_level, R.drawable.level_easy)
            }
        } else {
            levelIv.visibility = View.GONE
        }
        val progressView = helper.getView<CustomProgressBar>(R.id.pb_download)
        // Hidden on every bind. This is the view the click handler later passes to startDownload.
        progressView.visibility = View.GONE
        val imageView = helper.getView<ImageView>(R.id.iv_right)
        if (item.needDownload) {
            imageView.visibility = View.VISIBLE
            imageView.setImageResource(R.drawable.ic_downlad_arr)
            // Runs on each bind with the current position and the same count of 1 that the click
            // handler passes.
            PracticeDataUtil.dealAudioFile(
                this,
                helper.adapterPosition,
                1,
                item,
                this@ExamPointsCollectionAdapter.rxDownload
            )
            // adapterPosition is read when the click happens, not captured at bind time.
            imageView.setOnClickListener {
                PracticeDataUtil.startDownload(
                    this@ExamPointsCollectionAdapter,
                    helper.adapterPosition,
                    1,
                    progressView,
                    imageView,
                    item,
                    this@ExamPointsCollectionAdapter.rxDownload
                )
            }
        } else {
            imageView.visibility = View.VISIBLE
            imageView.setImageResource(R.drawable.ic_arr_right_svg)
        }
        helper.getView<ConstraintLayout>(R.id.ly_item).setOnClickListener {
            // needDownload is read at click time, so its value when the row is tapped decides, not
            // its value at bind.
            if (item.needDownload) {
                ToastUtils.showShort("请先下载必要的音频文件！")
                return@setOnClickListener
            } else {
                when (item.questionType) {
                    // 0x26 is 38 and 0xbb is 187. Both branches pass pid, id as an Int, and catId.
                    0x00000026 -> {
                        PracticeListenSingleActivity.show(
                            context,
                            item.pid,
                            item.id.toInt(),
                            item.catId
                        )
                    }
                    0x000000bb -> {
                        PracticeReadSingleActivity.show(
                            context,
                            item.pid,
                            item.id.toInt(),
                            item.catId
                        )
                    }
                    // 0x8 and 0x96 (150) both start SpokenExerciseActivity with 150 as the second
                    // argument and differ only in the last one. 0x66 (102) passes 102 with no last
                    // argument. Any other type does nothing on tap.
                    0x0000008 -> {
                        SpokenExerciseActivity.start(
                            context,
                            150,
                            item.id,
                            item.title,
                            8
                        )
                    }
                    0x00000096 -> {
                        SpokenExerciseActivity.start(
                            context,
                            150,
                            item.id,
                            item.title,
                            150
                        )
                    }
                    0x00000066 -> {
                        SpokenExerciseActivity.start(
                            context,
                            102,
                            item.id,
                            item.title
                        )
                    }
                }
            }
        }
    }
}
