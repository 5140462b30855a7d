/*
 * Screenshots the calling screen into the app cache, then opens a form where the user picks an
 * error category, attaches up to three images, types a note and submits a report for one question.
 * show writes the screenshot under a path built from the question id, and initData looks for that
 * same path to pre-attach it as the first image. On submit, uploadImage sends the images one at a
 * time, each step starting the next, and only after the last upload sends the report with the
 * comma-joined server file values. imgUrls is shared by the image list, the picker result, the
 * delete handler and the upload chain.
 */
package io.dcloud.H58E83894.ui.make.practice

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UriUtils
import com.privetix.http.data.BaseResult
import com.privetix.http.net.BaseObserver

import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.base.BaseActivity
import io.dcloud.H58E83894.http.HttpUtil
import io.dcloud.H58E83894.ui.make.practice.adapter.QuestionErrorImgAdapter
import io.dcloud.H58E83894.ui.make.practice.adapter.QuestionErrorTypeAdapter
import io.dcloud.H58E83894.weiget.AutoChangeLineLatoutManager

import java.io.File
import java.io.FileOutputStream

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class QuestionReportErrorActivity : BaseActivity() {


    companion object {
        /**
         * The screenshot is taken before startActivity so it captures the caller's screen rather
         * than this form. If it fails, only a toast is shown and the form still opens.
         */
        fun show(activity: Activity, questionId: Long) {
            try {
                val path = activity.cacheDir.toString() + "/img/"
                if (FileUtils.createOrExistsDir(path)) {
                    val file = File(path, "$questionId.png")//保存的文件名
                    // use closes the stream even when compress throws, and the exception then
                    // reaches the catch below.
                    FileOutputStream(file).use { out ->
                        val bitmap = ScreenUtils.screenShot(activity, true)
                        // PNG is lossless, so Bitmap.compress ignores the quality value 80.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 80, out)
                        out.flush()
                    }
                    LogUtils.dTag("截屏文件", path, file.exists())
                } else {
                    ToastUtils.showShort("自动截屏出错，请手动添加图片")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils.showShort("自动截屏出错，请手动添加图片")
            }
            val intent = Intent(activity, QuestionReportErrorActivity::class.java)
            intent.putExtra("questionId", questionId)
            activity.startActivity(intent)
        }
    }


    var questionId: Long = 0
    /**
     * The list order fixes the numeric type sent to the server, chooseType = index + 1: "答案有误" is
     * 1, "其他问题" is 7.
     */
    val titles = mutableListOf("答案有误", "题干有误", "材料有误", "无法录音", "音频无法播放", "答案内容缺失", "其他问题")
    /**
     * Starts at 1 to match the default errorType, the first title.
     */
    var chooseType = 1
    private var errorType = "答案有误"  //问题分类


    /**
     * Local absolute paths; their order is the display order and the upload order.
     */
    private val imgUrls: MutableList<String> = mutableListOf()
    private val netImgUrls: MutableList<String> = mutableListOf()
    /**
     * Comma-joined server file values, passed to subReportQuestionError; reset on each submit so a
     * retry does not append to an earlier attempt.
     */
    private var netImgUrlsStr = ""

    private val errorTypeAdapter = QuestionErrorTypeAdapter()
    private val errorImgAdapter = QuestionErrorImgAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_question_report_error)
    }

    override fun initData() {
        super.initData()
        questionId = intent.getLongExtra("questionId", 0)

        // This path must match the one show writes, or the auto screenshot will not be attached.
        if (File(cacheDir.toString() + "/img/" + questionId + ".png").exists()) {
            imgUrls.add(cacheDir.toString() + "/img/" + questionId + ".png")
        }

    }

    override fun initView() {
        super.initView()

        val autoChangeLineLatoutManager = AutoChangeLineLatoutManager()
        autoChangeLineLatoutManager.isAutoMeasureEnabled = true
        findViewById<RecyclerView>(R.id.recycler_error_type).layoutManager = autoChangeLineLatoutManager
        // Without registering iv_delete, the child click listener below would not fire for the
        // delete icon.
        errorImgAdapter.addChildClickViewIds(R.id.iv_delete)

        //问题分类
        errorTypeAdapter.setOnItemClickListener { adapter, view, position ->
            chooseType = position + 1
            errorTypeAdapter.setSelectedId(position)
            errorTypeAdapter.notifyDataSetChanged()
            errorType = adapter.data[position] as String
        }
        errorTypeAdapter.setNewInstance(titles)
        findViewById<RecyclerView>(R.id.recycler_error_type).adapter = errorTypeAdapter

        initRecycler(findViewById(R.id.recycler_add_img), LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false))
        // The adapter is fed imgUrls, so the adapter position is also the list index to remove.
        errorImgAdapter.setOnItemChildClickListener { adapter, view, position ->
            imgUrls.removeAt(position)
            setImgData()
        }
        findViewById<RecyclerView>(R.id.recycler_add_img).adapter = errorImgAdapter

        // Draws the list once so the screenshot found in initData shows at start.
        setImgData()
        //点击添加
        findViewById<LinearLayout>(R.id.ly_add_img).setOnClickListener {
            val getImage = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            // Request code 1 is the one onActivityResult checks.
            startActivityForResult(getImage, 1)
        }
        //提交
        findViewById<TextView>(R.id.tv_commit).setOnClickListener {
            if (imgUrls.size <= 0) {
                showToast("请至少上传一张截图哦")
                return@setOnClickListener
            }
            // Only the first file is checked here; each later file is checked just before its own
            // upload.
            val file = File(imgUrls[0])
            if (!file.exists()) {
                showToast("第一张图片不存在！")
                return@setOnClickListener
            }
            showLoading()
            netImgUrls.clear()
            netImgUrlsStr = ""
            // Starts the chain at index 0; each success calls uploadImage again with the next
            // index.
            uploadImage(file, 0)
        }
    }


    /**
     * 先上传图片，成功后再回调上传下一个，直至成功结束
     */
    private fun uploadImage(file: File, position: Int) {
        // The image goes as a multipart part named "upload" with the file's own name.
        val requestFile = RequestBody.create(MediaType.parse("image/*"), file)
        val body = MultipartBody.Part.createFormData("upload", file.name, requestFile)
        HttpUtil.reportErrorUpdateImage(body).subscribe(object : BaseObserver<BaseResult<Any>>() {
            override fun onSuccess(it: BaseResult<Any>) {
                if (it.isSuccess) {
                    netImgUrlsStr = if (TextUtils.isEmpty(netImgUrlsStr)) {
                        it.file
                    } else {
                        "$netImgUrlsStr,${it.file}"
                    }
                    netImgUrls.add(it.file)
                    // Example with three images: after position 0 and 1 the next index exists, so
                    // the chain continues; after position 2, 3 > 3 is false and the report is sent
                    // with "a,b,c".
                    if (imgUrls.size > (position + 1)) {
                        val file = File(imgUrls[position + 1])
                        if (!file.exists()) {
                            // Positions are 0-based, so position + 2 is the 1-based number of the
                            // next image.
                            showToast("第${(position + 2)}张图片不存在！")
                            hideLoading()
                        } else {
                            uploadImage(file, (position + 1))
                        }
                    } else {
                        //全部上传完毕
                        val input = findViewById<EditText>(R.id.et_input).text.toString()
                        // Called only once every image has uploaded; an empty note is sent as "".
                        HttpUtil.subReportQuestionError(questionId.toInt(), if (TextUtils.isEmpty(input)) "" else input, chooseType, netImgUrlsStr)
                                .subscribe(object : BaseObserver<BaseResult<Any>>() {
                                    override fun onSuccess(it: BaseResult<Any>) {
                                        if (it.isSuccess) {
                                            hideLoading()
                                            showToast(it.message)
                                            // The form closes only after the server confirms the
                                            // report.
                                            finishWithAnim()
                                        } else {
                                            showToast("提交失败，请重试")
                                            hideLoading()
                                        }
                                    }

                                    override fun onError(e: Throwable) {
                                        super.onError(e)
                                        hideLoading()
                                    }
                                })
                    }
                } else {
                    // A failed upload stops the chain; the next submit clears the partial results.
                    showToast("上传失败，请重试")
                    hideLoading()
                }
            }

            // Hiding the loading dialog keeps the form usable after a network error so the user
            // can retry.
            override fun onError(e: Throwable) {
                super.onError(e)
                hideLoading()
            }
        })
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled pick or missing data leaves the list unchanged.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            val uri = data.data
            if (uri != null) {
                // No count check here; setImgData hides the add button at three images, which
                // stops further picks.
                imgUrls.add(UriUtils.uri2File(uri).absolutePath)
            }
            setImgData()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    fun setImgData() {
//        设置图片
        errorImgAdapter.setNewData(imgUrls)

        // The shown count is capped at 3, e.g. two images read "图片(2/3)".
        findViewById<TextView>(R.id.tv_img_count).text = "图片(${if (imgUrls.size > 3) 3 else imgUrls.size}/3)"

        if (imgUrls.size >= 3) {
            // INVISIBLE keeps the button's space in the layout while blocking taps.
            findViewById<LinearLayout>(R.id.ly_add_img).visibility = View.INVISIBLE
        } else {
            findViewById<LinearLayout>(R.id.ly_add_img).visibility = View.VISIBLE
        }

    }
}
