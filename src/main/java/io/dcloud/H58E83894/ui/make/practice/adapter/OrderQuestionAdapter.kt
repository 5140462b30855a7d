/*
 * Binds an ordered-practice list that mixes two row kinds: item type 0 is a series header backed
 * by OrderPracticeTitleBean, and type 1 is a question row backed by OrderPracticeBodyBean, each
 * registered with its layout in init. Both kinds share one RxDownload instance and pass it, with
 * the row position, to PracticeDataUtil.startDownload when their download icon is clicked. Headers
 * also call dealAudioFile on bind. Question rows re-check needDownload against DBQueryHelper on
 * each bind and write the result back into the item. That flag then decides whether the row shows
 * a download icon, an arrow, or its score and listen-carefully counts.
 */
package io.dcloud.H58E83894.ui.make.practice.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.ToeflApplication
import io.dcloud.H58E83894.base.adapter.QuickMultiItemRecyclerAdapter
import io.dcloud.H58E83894.data.make.practice.OrderPracticeBodyBean
import io.dcloud.H58E83894.data.make.practice.OrderPracticeTitleBean
import io.dcloud.H58E83894.db.DBQueryHelper
import io.dcloud.H58E83894.utils.FileUtil
import io.dcloud.H58E83894.utils.PracticeDataUtil
import io.dcloud.H58E83894.weiget.CustomProgressBar
import zlc.season.rxdownload2.RxDownload

/**
 * 顺序练习适配器
 *
 */
class OrderQuestionAdapter(data: List<MultiItemEntity>): QuickMultiItemRecyclerAdapter<MultiItemEntity>(data) {

    /**
     * Set up in init with FileUtil's download path and a retry count of 3. The convert branches
     * dereference it with !!.
     */
    var rxDownload: RxDownload?

    init {
        // An entity's itemType must be 0 or 1 to match a layout registered here. convert also
        // checks the concrete class, so an entity whose type and class disagree gets no data
        // bound.
        addItemType(
            0,
            R.layout.item_order_question_header
        )
        addItemType(
            1,
            R.layout.item_order_question_body
        )
        rxDownload = RxDownload.getInstance(ToeflApplication.getInstance())
        rxDownload?.defaultSavePath(FileUtil.getDownloadPath(ToeflApplication.getInstance()))
            ?.maxRetryCount(3)
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        when (item.itemType) {
            0 -> {
                if (item is OrderPracticeTitleBean) {
                    helper.setText(R.id.tv_title, item.title)
                    // The count is wrapped in parentheses, e.g. seriesCount 4 gives "(4篇)".
                    helper.setText(R.id.tv_count, "(${item.seriesCount}篇)")

                    // Progress is hidden on every bind. startDownload receives the progress view
                    // only when the icon is clicked.
                    helper.setVisible(R.id.pb_download,false)
                    val imageView = helper.getView<ImageView>(R.id.iv_download_parent)
                    if (item.needDownload) {
                        // The icon shows only when the database query for this title and
                        // practiceType returns true. The dealAudioFile call below still runs
                        // whenever needDownload is set.
                        val isExt =
                            DBQueryHelper.queryVideoIsNeedDownload(item.title, item.practiceType)
                        imageView.visibility = if (isExt) View.VISIBLE else View.GONE
                        // The count argument is seriesCount+1, so a header with seriesCount 5
                        // passes 6, while question rows pass 1.
                        PracticeDataUtil.dealAudioFile(
                            this,
                            helper.adapterPosition,
                            item.seriesCount+1,
                            item,
                            rxDownload!!
                        )
                        imageView.setOnClickListener {
                            // The progress view and adapterPosition are looked up when the click
                            // happens, not at bind.
                            val progressView = helper.getView<CustomProgressBar>(R.id.pb_download)
                            PracticeDataUtil.startDownload(
                                this,
                                helper.adapterPosition,
                                item.seriesCount+1,
                                progressView,
                                imageView,
                                item,
                                rxDownload!!
                            )
                        }
                    } else {
                        imageView.visibility = View.GONE
                    }
                }
            }
            1 -> {
                if (item is OrderPracticeBodyBean) {
                    LogUtils.dTag("顺序做题列表数据", item.toString())
                    // Numbering uses the item's place inside its series, e.g. belongSeriesPosition
                    // 3 and title "Part A" give "3. Part A". Difficulty values other than 2 to 4
                    // fall back to the normal icon.
                    helper.setText(R.id.tv_title, "${item.belongSeriesPosition}. ${item.title}")
                    when (item.difficulty) {
                        2 -> helper.setImageResource(R.id.iv_level, R.drawable.level_hard)
                        3 -> helper.setImageResource(R.id.iv_level, R.drawable.level_normal)
                        4 -> helper.setImageResource(R.id.iv_level, R.drawable.level_easy)
                        else -> helper.setImageResource(R.id.iv_level, R.drawable.level_normal)
                    }


                    val contentTitle = helper.getView<TextView>(R.id.tv_content_title)
                    val topic = helper.getView<TextView>(R.id.tv_topic)
                    // The content title appears only for question type 38 with a non-empty
                    // contentTitle. The topic line below depends only on topic being non-empty.
                    if(item.questionType == 38){
                        if(!TextUtils.isEmpty(item.contentTitle)){
                            contentTitle.visibility = View.VISIBLE
                            contentTitle.text = item.contentTitle
                        }else{
                            contentTitle.visibility = View.GONE
                        }
                    }else{
                        contentTitle.visibility = View.GONE
                    }

                    if(!TextUtils.isEmpty(item.topic)){
                        topic.visibility = View.VISIBLE
                        topic.text = item.topic
                    }else{
                        topic.visibility = View.GONE
                    }


                    if (item.needDownload) {
                        // needDownload stays true only if both the tpoLabel/questionType query and
                        // the per-id query return true, and the second query is skipped when the
                        // first is false. Because the result is written into item, a row cleared
                        // once is never queried again on later binds.
                        val isExt = if (DBQueryHelper.queryVideoIsNeedDownload(
                                item.tpoLabel,
                                item.questionType
                            )
                        ) {
                            DBQueryHelper.queryVideoIsNeedDownload(item.id.toString())
                        } else {false }

                        // Logs the first query's result by running that query once more.
                        LogUtils.dTag(
                            "列表音频状态",
                            item.tpoLabel,
                            item.questionType,
                            DBQueryHelper.queryVideoIsNeedDownload(
                                item.tpoLabel,
                                item.questionType
                            )
                        )

                        item.needDownload= isExt
                    }
                    // A row still needing audio shows the download icon and hides both counts.
                    // Only a click starts the download.
                    if (item.needDownload) {
                        helper.setVisible(R.id.iv_download, true)
                        helper.setVisible(R.id.pb_download,false)
                        helper.setImageResource(R.id.iv_download, R.drawable.ic_downlad_arr)

                        helper.getView<TextView>(R.id.tv_count).visibility = View.GONE
                        helper.getView<TextView>(R.id.tv_listen_carefully_count).visibility =
                            View.GONE

                        val imageView = helper.getView<ImageView>(R.id.iv_download)
                        imageView.setOnClickListener {
                            val progressView =
                                helper.getView<CustomProgressBar>(R.id.pb_download)
                            PracticeDataUtil.startDownload(
                                this,
                                helper.adapterPosition,
                                1,
                                progressView,
                                imageView,
                                item,
                                rxDownload!!
                            )
                        }
                    } else {
                        helper.setVisible(R.id.pb_download,false)
                        helper.setVisible(R.id.iv_download, false)


                        // Types 102 and 150 never show counts. They show the right arrow in the
                        // same view that otherwise holds the download icon.
                        val questionItems = arrayListOf<Int>()
                        questionItems.add(102)
                        questionItems.add(150)

                        if (questionItems.contains(item.questionType)) {
                            helper.setVisible(R.id.iv_download, true)
                            helper.setImageResource(R.id.iv_download, R.drawable.ic_arr_right_svg)
                            helper.getView<TextView>(R.id.tv_count).visibility = View.GONE
                            helper.getView<TextView>(R.id.tv_listen_carefully_count).visibility =
                                View.GONE
                        } else {
                            // A finished question always shows its score as correct/all, e.g. 7
                            // correct of 10 reads "7/10".
                            if (item.questionIsFinish) {
                                val tvCount = helper.getView<TextView>(R.id.tv_count)
                                tvCount.text = "${item.questionTrueCount}/${item.questionAllCount}"
                                tvCount.visibility = View.VISIBLE

                                val tvLerceCount =
                                    helper.getView<TextView>(R.id.tv_listen_carefully_count)
                                // The listen-carefully label, e.g. "精听2次" for a count of 2,
                                // appears only when the count is non-zero. Unfinished questions
                                // below follow the same rule.
                                if (item.listenCarefullyCount != 0) {
                                    tvLerceCount.text = "精听${item.listenCarefullyCount}次"
                                    tvLerceCount.visibility = View.VISIBLE
                                } else {
                                    tvLerceCount.visibility = View.GONE
                                }
                            }
                            else{
                                val tvCount = helper.getView<TextView>(R.id.tv_count)
                                if(item.questionFinishCount==0){//未做字段为0，隐藏tv_count
                                    tvCount.visibility = View.GONE
                                }else{
                                    tvCount.text = "${item.questionTrueCount}/${item.questionAllCount}"
                                    tvCount.visibility = View.VISIBLE
                                }
                                val tvLerceCount =
                                    helper.getView<TextView>(R.id.tv_listen_carefully_count)
                                if (item.listenCarefullyCount != 0) {
                                    tvLerceCount.text = "精听${item.listenCarefullyCount}次"
                                    tvLerceCount.visibility = View.VISIBLE
                                } else {
                                    tvLerceCount.visibility = View.GONE
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
