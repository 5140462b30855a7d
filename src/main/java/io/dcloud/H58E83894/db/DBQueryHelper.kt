/*
 * Reads and writes the local SQLite question bank and the user-progress tables for the practice
 * screens. Each method gets the database from DBManager with the application context held in
 * mContext. Catalogue and content lookups build SQL strings with the ids spliced in, then copy
 * cursor columns, looked up by name, onto data beans. User answers, discussions, histories, video
 * records and push records go through greenDAO sessions instead. Category pid constants choose
 * which branch of the category tree a query walks, and rows in x2_content_extend are told apart by
 * their code column, on which many methods dispatch to fill different fields.
 */
package io.dcloud.H58E83894.db

import android.content.ContentValues
import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.LogUtils
import com.facebook.stetho.common.LogUtil
import com.privetix.http.api.HeadUrlUtil
import io.dcloud.H58E83894.ToeflApplication
import io.dcloud.H58E83894.data.RecordData
import io.dcloud.H58E83894.data.TopicBean
import io.dcloud.H58E83894.data.VideoRecord
import io.dcloud.H58E83894.data.db.LoadFileRecord
import io.dcloud.H58E83894.data.make.practice.IndependentSpokenData
import io.dcloud.H58E83894.data.make.practice.OrderPracticeBodyBean
import io.dcloud.H58E83894.data.make.practice.PracticeDoStatistics
import io.dcloud.H58E83894.data.make.practice.PraticeCollectionDataBean
import io.dcloud.H58E83894.data.make.practice.TopicCollectionData
import io.dcloud.H58E83894.data.make.practice.datahelper.PracticeDataHelper
import io.dcloud.H58E83894.data.make.practice.read.PracticeReadQuestionData
import io.dcloud.H58E83894.data.make.practice.read.ReadResultData
import io.dcloud.H58E83894.data.question.PracticeVideoDownloadRecordDB
import io.dcloud.H58E83894.data.question.X2CateGory
import io.dcloud.H58E83894.data.question.X2Content
import io.dcloud.H58E83894.data.question.X2ContentExtend
import io.dcloud.H58E83894.data.question.X2History
import io.dcloud.H58E83894.data.question.X2UserAnswer
import io.dcloud.H58E83894.data.question.X2UserDiscuss
import io.dcloud.H58E83894.db.greendao.PracticeVideoDownloadRecordDBDao
import io.dcloud.H58E83894.db.greendao.PushDataDao
import io.dcloud.H58E83894.db.greendao.VideoRecordDao
import io.dcloud.H58E83894.db.greendao.X2CateGoryDao
import io.dcloud.H58E83894.db.greendao.X2ContentDao
import io.dcloud.H58E83894.db.greendao.X2HistoryDao
import io.dcloud.H58E83894.db.greendao.X2UserAnswerDao
import io.dcloud.H58E83894.db.greendao.X2UserDiscussDao
import io.dcloud.H58E83894.factory.persistence.Account
import io.dcloud.H58E83894.jpush.PushData
import io.dcloud.H58E83894.utils.TimeUtils

/**
 * A Kotlin object, so every caller shares one mContext and one set of lazy pid caches; the default
 * Kotlin lazy delegate builds each cache under a lock the first time it is read.
 */
object DBQueryHelper {

    /**
     * The application instance from ToeflApplication, read when the object is first touched, so
     * the application must exist before any method here runs; it is passed to DBManager on every
     * call.
     */
    private var mContext: Context = ToeflApplication.getInstance()

    /**
     * Built by getTopicPidsList the first time a reading topic label is asked for, then kept for
     * the life of the process, so later category changes in the database are not picked up by this
     * value.
     */
    private val topicReadPids: String by lazy {
        getTopicPidsList(topicReadPid)
    }

    /**
     * Same lazy caching as topicReadPids, built from the listening category pids and used as the
     * IN list when labelling listening questions.
     */
    val topicListenPids: String by lazy {
        getTopicPidsList(topicListenPid)
    }

    /**
     * Lazily built from the single speaking category pid; the Int is turned into text because
     * getTopicPidsList splices its argument into SQL.
     */
    val topicSpeakPids: String by lazy {
        getTopicPidsList(topicSpeakPid.toString())
    }

    /**
     * Lazily built from the writing category pid in the same way as topicSpeakPids.
     */
    val topicWritePids: String by lazy {
        getTopicPidsList(topicWritePid.toString())
    }

    /**
     * 分类pid
     */
    private const val topicReadPid = "467,468,469,470"
    /**
     * Spliced straight into a SQL IN clause and never split in Kotlin, so the space before the
     * first comma has no effect.
     */
    const val topicListenPid = "515 ,516,517"
    /**
     * Used as the parent category id when building topicSpeakPids.
     */
    const val topicSpeakPid = 287
    const val topicWritePid = 589

    //TPO系列pid
    private const val tpoReadPid = 187
    /**
     * The four tpo constants (with tpoReadPid above) are the questionType values that callers
     * pass, and each when block below compares against them; in queryOrderQuestionList they are
     * also the category pid filter.
     */
    const val tpoListenPid = 38
    const val tpoSpeakPid = 102
    const val tpoWritePid = 150

    //TPO系列-考点系列ids
    private const val pointsRead = "454,455,462"
    /**
     * pointsListen is also the fallback in queryExamPointsSeriesList for any questionType that is
     * not read, speak or write.
     */
    private const val pointsListen = "506, 507, 508"
    private const val pointsSpeak = "813"
    private const val pointsWrite = "600"
    /**
     * Parent ids of the difficulty categories: a question's difficulty is the name of a category
     * under one of these that the question is linked to.
     */
    private const val difficultyPids = "449, 501, 539, 584, 724, 776, 815, 850"

    /**
     * Child difficulty ids grouped by level. compareDataIsContain tests membership by string
     * equality, so these lists are split on bare commas and must not contain spaces, or ids would
     * stop matching.
     */
    private val easy = "450,502,540,585,727,790,823,858".split(",")
    private val normal = "451,503,541,586,726,789,822,857".split(",")
    private val difficult = "452,504,542,587,725,788,821,856".split(",")

    /**
     * Page length for queryOrderQuestionList; page 1 maps to OFFSET 0.
     */
    private const val pageSize = 12

    const val TAG = "DBQueryHelper"

    /**
     * 根据卡片ID和类型查询对应的试题列表
     * @param ids 卡片ID
     * @param questionType 卡片类型
     * @param page 页码
     */
    fun queryOrderQuestionList(ids: String, questionType: Int, page: Int): MutableList<X2Content> {
        LogUtils.dTag(TAG, "开始查询")
        // The SQL is chosen by questionType; any value other than the four TPO selectors leaves an
        // empty string.
        var sql = ""
        sql = when (questionType) {
            // Reading is two levels: con1 is the passage and con2 its questions, so each row also
            // carries the question count and a comma list of question ids. The OFFSET is left as
            // an expression for SQLite: page 3 gives "LIMIT 12 OFFSET 2 * 12", which returns rows
            // 25 to 36. Grouping by con1.id and tPid gives one row for each parent category a
            // passage is filed under.
            tpoReadPid -> {
                //TPO 阅读 pid 俩层
                "SELECT\n" +
                        "\tcon1.*,\n" +
                        "\tx2_category.name AS markLabel,\n" +
                        "\tx2_category.pid AS tPid,\n" +
                        "\tCOUNT( con2.id ) AS questionCount,\n" +
                        "\tGROUP_CONCAT( con2.id, ',' ) ids \n" +
                        "FROM\n" +
                        "\tx2_content AS con1\n" +
                        "\tJOIN x2_category_content ON con1.id = x2_category_content.contentId\n" +
                        "\tJOIN x2_category ON x2_category.id = x2_category_content.catId\n" +
                        "\tINNER JOIN x2_content AS con2 ON con1.id = con2.pid \n" +
                        "WHERE\n" +
                        "\tcon1.catId IN ( $ids ) \n" +
                        "\tAND x2_category.pid IN ( $tpoReadPid ) \n" +
                        "GROUP BY\n" +
                        "\tcon1.id,\n" +
                        "\ttPid \n" +
                        "ORDER BY\n" +
                        "\tcon1.catId DESC\n" +
                        "\tLIMIT $pageSize OFFSET ${page - 1} * $pageSize"
            }
            // Same shape as reading, but only child rows with catId 48 are joined, so other
            // children of a listening passage are left out of questionCount and ids.
            tpoListenPid -> {
                "SELECT\n" +
                        "\tcon1.*,\n" +
                        "\tx2_category.name AS markLabel,\n" +
                        "\tx2_category.pid AS tPid,\n" +
                        "\tCOUNT( con2.id ) AS questionCount ,\n" +
                        "\tGROUP_CONCAT(con2.id,',') ids\n" +
                        "FROM\n" +
                        "\tx2_content AS con1\n" +
                        "\tJOIN x2_category_content ON con1.id = x2_category_content.contentId\n" +
                        "\tJOIN x2_category ON x2_category.id = x2_category_content.catId\n" +
                        "\tINNER JOIN x2_content AS con2 ON con1.id = con2.pid \n" +
                        "\tAND con2.catId = 48 \n" +
                        "WHERE\n" +
                        "\tcon1.catId IN ( $ids ) \n" +
                        "\tAND x2_category.pid IN ( $tpoListenPid ) \n" +
                        "GROUP BY\n" +
                        "\tcon1.id,\n" +
                        "\ttPid \n" +
                        "ORDER BY\n" +
                        "\tcon1.catId DESC\t" +
                        "LIMIT $pageSize OFFSET ${page - 1} * $pageSize"
            }
            // Speaking and writing items are single-level, so there is no child join and
            // questionCount and ids stay unset. The inner if writes the pid that matches the
            // requested type into the filter.
            tpoSpeakPid, tpoWritePid -> {
                //TPO 口语/写作 pid 一层
                "SELECT\n" +
                        "\tx2_content.*,\n" +
                        "\tx2_category.name AS markLabel,\n" +
                        "\tx2_category.pid AS tPid \n" +
                        "FROM\n" +
                        "\tx2_content\n" +
                        "\tJOIN x2_category ON x2_category.id = x2_content.catId \n" +
                        "WHERE\n" +
                        "\tx2_content.catId IN ( $ids ) \n" +
                        "\tAND x2_category.pid IN ( ${if (questionType == tpoWritePid) tpoWritePid else tpoSpeakPid} ) \n" +
                        "ORDER BY\n" +
                        "\tx2_content.catId DESC \n" +
                        "\tLIMIT $pageSize OFFSET ${page - 1} * $pageSize"
            }
            else -> ""
        }

        LogUtils.dTag(TAG, "查询", sql)
        // Every read below looks columns up by name, so the aliases markLabel, tPid, questionCount
        // and ids in the SQL above must keep these exact names.
        val dbManager = DBManager.getInstance(mContext)
        // The non-null assertion throws if DBManager returns no instance; the same pattern repeats
        // in every raw-SQL method below.
        val db = dbManager?.getReadableDatabase(mContext)!!
        val cursor = db.rawQuery(sql, null)
        val list = ArrayList<X2Content>()
        if (cursor != null) {
            while (cursor.moveToNext()) {
                val id = cursor.getLong(cursor.getColumnIndex("id"))
                val pid = cursor.getInt(cursor.getColumnIndex("pid"))
                val catId = cursor.getInt(cursor.getColumnIndex("catId"))
                val name = cursor.getString(cursor.getColumnIndex("name"))
                val title = cursor.getString(cursor.getColumnIndex("title"))
                val image = cursor.getString(cursor.getColumnIndex("image"))
                val createTime = cursor.getString(cursor.getColumnIndex("createTime"))
                val sort = cursor.getString(cursor.getColumnIndex("sort"))
                val userId = cursor.getString(cursor.getColumnIndex("userId"))
                // The last constructor argument is fixed at 0 here, whereas getReadOGList reads it
                // from the show column.
                val content = X2Content(id, pid, catId, name, title, image, createTime, sort, userId, 0)
                val tpoLabel = cursor.getString(cursor.getColumnIndex("markLabel"))
                content.tpoLabel = tpoLabel
                // tPid is the parent of the category that the row was grouped by, so callers can
                // see which pid matched.
                content.settPid(cursor.getInt(cursor.getColumnIndex("tPid")))
                //查询TPO 考点系列 套题里的题目
                if (questionType in listOf(tpoListenPid, tpoReadPid)) {
                    content.questionCount = cursor.getInt(cursor.getColumnIndex("questionCount"))
                    content.questionIds = cursor.getString(cursor.getColumnIndex("ids"))
                }
                // 难度标签
                content.difficultyLabel = queryDifficultyByQuestionId(content.id!!)
                // 话题标签
                content.topicLabel = queryTopicLabelByQuestionId(content.id!!, questionType)
                list.add(content)
            }
        }
        cursor.close()
        return list
    }

    /**
     * 根据题目ID查询它的难度
     * return 中等 较难
     */
    private fun queryDifficultyByQuestionId(questionId: Long): String {
        // Finds the categories linked to the question that sit under one of the difficulty
        // parents.
        val sql = "SELECT\n" +
                "\txc.* FROM x2_category_content AS xcc \n" +
                "\tJOIN x2_category xc ON xc.id=xcc.catId\n" +
                "WHERE\n" +
                "\txcc.contentId = $questionId\n" +
                "\tAND xc.pid in($difficultyPids)"
        val dbManager = DBManager.getInstance(mContext)
        val db = dbManager?.getReadableDatabase(mContext)!!
        val cursor = db.rawQuery(sql, null)
        var label = ""
        if (cursor != null) {
            // If the question is linked to several difficulty categories, the name from the last
            // row is kept; with none, the empty string is returned.
            while (cursor.moveToNext()) {
                val name = cursor.getString(cursor.getColumnIndex("name"))
                label = name
            }
        }
        cursor.close()
        return label
    }

    /**
     * 根据题目ID查询它的话题
     * return 家庭生活 建筑设计
     */
    private fun queryTopicLabelByQuestionId(questionId: Long, questionType: Int): String {
        // The IN list depends on questionType: each TPO selector maps to its lazily built topic
        // pid string, and any other type puts nothing between the parentheses.
        val sql = "SELECT\n" +
                "\txc.* FROM x2_category_content AS xcc \n" +
                "\tJOIN x2_category xc ON xc.id=xcc.catId\n" +
                "WHERE\n" +
                "\txcc.contentId = $questionId\n" +
                "\tAND xc.pid in(${
                    when (questionType) {
                        tpoListenPid -> topicListenPids
                        tpoReadPid -> topicReadPids
                        tpoSpeakPid -> topicSpeakPids
                        tpoWritePid -> topicWritePids
                        else -> ""
                    }
                })"
        val dbManager = DBManager.getInstance(mContext)
        val db = dbManager?.getReadableDatabase(mContext)!!
        val cursor = db.rawQuery(sql, null)
        var label = ""
        if (cursor != null) {
            // As with the difficulty label, the last matching category name wins, and no match
            // gives "".
            while (cursor.moveToNext()) {
                val name = cursor.getString(cursor.getColumnIndex("name"))
                label = name
            }
        }
        cursor.close()
        return label
    }

    /**
     * 查询独立的题目内容
     */
    fun getReadContentByContentId(contentId: Int): List<X2ContentExtend> {
        val list = mutableListOf<X2ContentExtend>()
        // Joins each extend row of the content with its optional overflow row in x2_extend_data
        // and concatenates the two values. IFNULL turns a missing side into an empty string, so
        // one absent part does not make the whole concatenation null. The x2_content join only
        // supplies the content name, repeated on every row as contentTitle.
        val sql = "SELECT\n" +
                "\tIFNULL( ce.value, '' ) || IFNULL( ed.value, '' ) content,\n" +
                "\tce.* ,xc.name as contentTitle\n" +
                "FROM\n" +
                "\tx2_content_extend ce\n" +
                "\tLEFT JOIN x2_extend_data ed ON ed.extendId = ce.id \n" +
                "\tINNER JOIN x2_content xc\n" +
                "\tON xc.id =$contentId\n" +
                "WHERE\n" +
                "\tce.contentId = $contentId"
        LogUtils.dTag(TAG, sql)
        val dbManager = DBManager.getInstance(mContext)
        val db = dbManager?.getReadableDatabase(mContext)!!
        val cursor = db.rawQuery(sql, null)
        if (cursor != null) {
            while (cursor.moveToNext()) {
                val contentExtend = X2ContentExtend()
                contentExtend.id = cursor.getLong(cursor.getColumnIndex("id"))
                contentExtend.catExtendId = cursor.getInt(cursor.getColumnIndex("catExtendId"))
                contentExtend.contentId = cursor.getInt(cursor.getColumnIndex("contentId"))
                contentExtend.title = cursor.getString(cursor.getColumnIndex("title"))
                contentExtend.image = cursor.getString(cursor.getColumnIndex("image"))
                contentExtend.description = cursor.getString(cursor.getColumnIndex("description"))
                contentExtend.type = cursor.getInt(cursor.getColumnIndex("type"))
                contentExtend.value = cursor.getString(cursor.getColumnIndex("value"))
                contentExtend.code = cursor.getString(cursor.getColumnIndex("code"))
                // content holds the concatenated text, while value above holds only the
                // x2_content_extend part.
                contentExtend.content = cursor.getString(cursor.getColumnIndex("content"))
                val title: String = cursor.getString(cursor.getColumnIndex("contentTitle"))
                // A backslash followed by a right single quotation mark is replaced by a plain
                // apostrophe before the title is stored.
                contentExtend.contentTitle = title.replace("\\’", "\'")
                list.add(contentExtend)
            }
        }
        cursor.close()
        return list
    }

    /**
     * 查询写作独立题目的内容
     */
    fun getWriteQuestionByContentId(contentId: Int): X2ContentExtend {
        // The bean starts with only contentId set; any field whose code never appears keeps its
        // default.
        val bean = X2ContentExtend()
        bean.contentId = contentId

        // Same value concatenation as getReadContentByContentId, without the title join.
        val sql = "SELECT IFNULL(ce.value,'') || IFNULL(ed.value,'') content, ce.* \n" +
                "FROM x2_content_extend ce LEFT JOIN x2_extend_data ed ON ed.extendId = ce.id \n" +
                "WHERE ce.contentId = $contentId"
        LogUtils.dTag(TAG, sql)
        val dbManager = DBManager.getInstance(mContext)
        val db = dbManager?.getReadableDatabase(mContext)!!
        val cursor = db.rawQuery(sql, null)
        if (cursor != null) {
            while (cursor.moveToNext()) {
                val code = cursor.getString(cursor.getColumnIndex("code"))
                // Each extend row is routed by its code, and codes not listed are ignored. A null
                // content skips to the next row through continue.
                when (code) {
                    "1837da083c9ba84649782cda5d7b2cd9" -> {
                        val question = cursor.getString(cursor.getColumnIndex("content"))
                        bean.questionTxt = question ?: continue
                    }
                    "99b3cc02b18ec45447bd9fd59f1cd655" -> {
                        val questionAudio = cursor.getString(cursor.getColumnIndex("content"))
                        bean.questionAudio = questionAudio ?: continue
                    }
                    "32cc8e6f27caf3fdf26e8cfd4e7b4433" -> {
                        val readTitle = cursor.getString(cursor.getColumnIndex("content"))
                        bean.readTitle = readTitle ?: continue
                    }
                    "b34abe997968ee9a0852814db839f75e" -> {
                        val audioTxt = cursor.getString(cursor.getColumnIndex("content"))
                        bean.audioTxt = audioTxt ?: continue
                    }
                    "dc4793dfb52237db70b240038d086d98" -> {
                        val questionType = cursor.getString(cursor.getColumnIndex("content"))
                        bean.questionType = questionType ?: continue
                    }
                    //只保留第一个非空的范文
                    "f13fb457229c1aa8261314f4c0497396",
                    "8c81734685cdd7fdb09748976c7b55d3",
                    "bb783364b020c8ba9083ae91bc5b569a" -> {
                        // Three codes feed the model essay, and the first non-empty one in cursor
                        // order is kept. For example, rows giving "", then "Essay A", then "Essay
                        // B" end with "Essay A": "" counts as empty for TextUtils.isEmpty, so the
                        // second row still replaces it, and the third leaves it alone.
                        val modelEssay = cursor.getString(cursor.getColumnIndex("content"))
                        val modelEssay1 = modelEssay ?: continue
                        if (TextUtils.isEmpty(bean.modelEssay)) {
                            bean.modelEssay = modelEssay1
                        } else {
                            bean.modelEssay
                        }
                    }
                }
            }
        }
        cursor.close()
        return bean
    }

    /**
     * 查询题目的讲解
     */
    fun getQuestionParsingByContentId(contentId: Int): MutableList<X2UserDiscuss> {
        val list = mutableListOf<X2UserDiscuss>()
        val dbManager = DBManager.getInstance(mContext)
        val daoSession = dbManager!!.getDaoSession(mContext)
        val x2UserDiscussDao = daoSession!!.x2UserDiscussDao
        // Public explanations: type 1 entries for the content with status 1 that are not
        // soft-deleted. Entries from any user qualify, and rows with isDeleted 1 are hidden, which
        // is how deleteMyReViewParsingByContentId removes them from view.
        val biographyData = x2UserDiscussDao.queryBuilder().where(
            X2UserDiscussDao.Properties.ContentId.eq(contentId),
            X2UserDiscussDao.Properties.Type.eq(1),
            X2UserDiscussDao.Properties.Status.eq(1),
            X2UserDiscussDao.Properties.IsDeleted.notEq(1)// 是否删除 1:删除
        ).list()
        // Copies the entries into a freshly created list, which is what callers get back.
        biographyData.forEachIndexed { _, discuss ->
            list.add(discuss)
        }
        return list
    }

    /**
     * 查询我的讲解
     */
    fun getMyParsingByContentId(contentId: Int): MutableList<X2UserDiscuss> {
        val list = mutableListOf<X2UserDiscuss>()
        val dbManager = DBManager.getInstance(mContext)
        val daoSession = dbManager!!.getDaoSession(mContext)
        val x2UserDiscussDao = daoSession!!.x2UserDiscussDao
        // Same discussion type, limited to the current account and without the status filter, so
        // users see their own entries whatever their status.
        val biographyData = x2UserDiscussDao.queryBuilder().where(
            X2UserDiscussDao.Properties.ContentId.eq(contentId),
            X2UserDiscussDao.Properties.UserId.eq(Account.getUserId()),
            X2UserDiscussDao.Properties.Type.eq(1),
            X2UserDiscussDao.Properties.IsDeleted.notEq(1)// 是否删除 1:删除
        ).list()
        biographyData.forEachIndexed { _, discuss ->
            list.add(discuss)
        }
        return list
    }

    //删除自己发布的讲解
    fun deleteMyReViewParsingByContentId(x2UserDiscuss: X2UserDiscuss) {
        // A soft delete: the row stays in the table, and the readers above skip it through their
        // IsDeleted filter. queryDiscussByIdToDelete, by contrast, removes rows outright.
        x2UserDiscuss.isDeleted = 1 // 是否删除 1:删除
        DBManager.getInstance(mContext)?.getDaoSession(mContext)?.x2UserDiscussDao!!.update(x2UserDiscuss)
    }

    /**
     * 保存评论或者讲解
     */
    fun saveParsingOrDiscuss(x2UserDiscuss: X2UserDiscuss) {

        val x2UserDiscussDao = DBManager.getInstance(mContext)?.getDaoSession(mContext)?.x2UserDiscussDao
        // 把记录添加到本地数据库
        val insertOrReplace = x2UserDiscussDao!!.insertOrReplace(x2UserDiscuss)
        LogUtils.d(insertOrReplace)

    }

    // 更新点赞数量
    fun updateQuestionDiscussLikedByContentId(
            discussId: Long,
            likedCount: Int
    ): Boolean {
        // Stores the given count as it is rather than adding to it, so the caller must pass the
        // already adjusted total.
        val values = ContentValues()
        values.put("liked", likedCount) // 赞
        val dbManager = DBManager.getInstance(mContext)
        val db = dbManager?.getReadableDatabase(mContext)!!
        val updateNum = db.update(
                "x2_user_discuss",
                values,
                "id = ?",
                arrayOf(discussId.toString())
        )
        // True when at least one row with that id changed; an id that matches nothing returns
        // false.
        return updateNum != 0
    }

    /**
     * 查询我的答案
     */
    fun getQuestionMyAnswerByContentId(contentId: Int): MutableList<X2UserAnswer> {
        val list = mutableListOf<X2UserAnswer>()
        val dbManager = DBManager.getInstance(mContext)
        val daoSession = dbManager!!.getDaoSession(mContext)
        val x2UserDiscussDao = daoSession!!.x2UserAnswerDao
        // All answers the current account gave for this content, across every record.
        val x2UserAnswerQueryBuilder = x2UserDiscussDao.queryBuilder().where(
            X2UserAnswerDao.Properties.ContentId.eq(contentId),
            X2UserAnswerDao.Properties.UserId.eq(Account.getUserId())
        ).list()
        x2UserAnswerQueryBuilder.let { it ->
            it.forEachIndexed { index, x2UserAnswer ->
                list.add(x2UserAnswer)
            }
        }
        // 按创建时间倒序
        list.sortWith { o1: X2UserAnswer, o2: X2UserAnswer ->
            var date1 = TimeUtils.stringToLong(o2?.createTime, "yyyy-MM-dd HH:mm:ss")
            var date2 = TimeUtils.stringToLong(o1?.createTime, "yyyy-MM-dd HH:mm:ss")
            return@sortWith date1.compareTo(date2)
        }

        return list
    }

    /**
     * Direct child categories of id, fetched through greenDAO; the non-null assertion throws if
     * any link in the DAO chain is null.
     */
    fun queryTopicClassification(id: Int): List<X2CateGory> {
        val list = DBManager.getInstance(mContext)?.getDaoSession(mContext)?.x2CateGoryDao?.queryBuilder()?.where(X2CateGoryDao.Properties.Pid.eq(id))!!.list()
        Log.e(TAG, "queryTopicClassification: ${list.size}")
        return list
    }

    /**
     * 查询子题目分类
     */
    fun queryChildTopicClassificationTitleAndNum(pid: Int): List<TopicBean> {
        // The inner select keeps only the direct children of pid, and the inner join drops any
        // child with no linked content, so each remaining child's count is its number of content
        // links. contentId is a bare column in a grouped query, so it holds one content id from
        // the group, not a list.
        val sql = "SELECT\n" +
                "\tb.name,\n" +
                "\tb.id,\n" +
                "\ta.contentId,\n" +
                "\tCOUNT( * ) AS count \n" +
                "FROM\n" +
                "\t( SELECT x2_category.id, x2_category.name FROM x2_category WHERE x2_category.pid = $pid ) b\n" +
                "\tJOIN x2_category_content a ON b.id = a.catId \n" +
                "GROUP BY\n" +
                "\tb.id"
        LogUtils.dTag(TAG, sql)
        val dbManager = DBManager.getInstance(mContext)
        val db = dbManager?.getReadableDatabase(mContext)!!

        val cursor = db.rawQuery(sql, null)
        val list = mutableListOf<TopicBean>()
        if (cursor != null) {
            while (cursor.moveToNext()) {
                val bean = TopicBean()
                bean.title = cursor.getString(cursor.getColumnIndex("name"))
                bean.contentId = cursor.getInt(cursor.getColumnIndex("contentId"))
                bean.num = cursor.getInt(cursor.getColumnIndex("count"))
                bean.id = cursor.getInt(cursor.getColumnIndex("id"))
                list.add(bean)
            }
            cursor.close()
        }
        return list
    }

    /**
     * 听力特殊 处理 根据id 查询第一级分类 查询子分类 循环判断子分类有无数据
     */
    fun queryChildTopicClassificationTitleAndNumForListen(pid: Int): List<TopicBean> {
        // Builds a two-level list: each first-level category becomes a header bean with type 1,
        // whose num is the sum of its children's counts, followed by those children. For example,
        // children counting 3 and 5 give a header with num 8.
        val oneList = queryTopicClassification(pid)
        val list: MutableList<TopicBean> = mutableListOf()
        label@ for (oneBean in oneList) {
            val twoList = queryChildTopicClassificationTitleAndNum(oneBean.id!!.toInt())
            // As soon as one first-level category has no counted children, the fallback list from
            // PracticeDataHelper is appended and the loop stops. Headers already added for earlier
            // categories stay ahead of that fallback in the result.
            if (null == twoList || twoList.size == 0) {
                list.addAll(PracticeDataHelper.getChildTopicTitleAndNum(pid))
                break@label
            } else {
                val listenBean = TopicBean()
                listenBean.title = oneBean.name
                listenBean.type = 1
                listenBean.num = twoList.sumBy { it.num }
                list.add(listenBean)
                list.addAll(twoList)
            }
        }
        return list
    }

    /**
     * 根据pid查询对应考点
     * @param questionType 题目的题型
     */
    fun queryExamPointsSeriesList(questionType: Int): MutableList<X2CateGory> {
        // Counts the content links of each exam-point category. The when sends read, speak and
        // write to their point lists, and listening or any other type to pointsListen.
        val sql = "SELECT x2_category.*, COUNT( x2_category.id ) questionCount\n" +
                "FROM x2_category JOIN x2_category_content ON x2_category.id = x2_category_content.catId \n" +
                "WHERE x2_category.pid in (${
                    when (questionType) {
                        tpoReadPid -> pointsRead
                        tpoSpeakPid -> pointsSpeak
                        tpoWritePid -> pointsWrite
                        else -> pointsListen
                    }
                }) GROUP BY x2_category.id"

        LogUtils.dTag(TAG, sql)
        val dbManager = DBManager.getInstance(mContext)
        val db = dbManager?.getReadableDatabase(mContext)!!
        val cursor = db.rawQuery(sql, null)
        val list = mutableListOf<X2CateGory>()
        if (cursor != null) {
            while (cursor.moveToNext()) {
                val dataBean = X2CateGory()
                dataBean.id = cursor.getLong(
                        cursor.getColumnIndex("id")
                )
                dataBean.pid = cursor.getInt(cursor.getColumnIndex("pid"))
                dataBean.name = cursor.getString(cursor.getColumnIndex("name"))
                dataBean.questionCount = cursor.getInt(
                        cursor.getColumnIndex("questionCount")
                )
                list.add(dataBean)
            }
        }
        cursor.close()
        return list
    }

    /**
     * 查询考点系列集合 listen 听
     */
    fun queryExamPointsCollectionListById(
        catId: Int,
        questionType: Int
    ): PraticeCollectionDataBean {

        LogUtils.d(catId)
        // Default query: every content item linked to catId.
        var sql = "SELECT x2_content.* FROM x2_content JOIN x2_category_content ON x2_content.id = x2_category_content.contentId \n" +
                "WHERE x2_category_content.catId = $catId"
        // For writing, a second link to the same content is joined so that the difficulty category
        // name comes back as diffLabel. A writing item linked to two difficulty categories then
        // appears twice, and one linked to none is dropped.
        if (questionType == tpoWritePid) {
            sql = "SELECT x2_content.*, x2_category.name diffLabel \n" +
                    "FROM x2_content JOIN x2_category_content caco1 ON x2_content.id = caco1.contentId\n" +
                    "JOIN x2_category_content caco2 ON x2_content.id = caco2.contentId\n" +
                    "JOIN x2_category ON x2_category.id = caco2.catId \n" +
                    "WHERE caco1.catId = $catId AND x2_category.pid in($difficultyPids)"
        }
        LogUtils.dTag(TAG, sql)
        val dbManager = DBManager.getInstance(mContext)
        val db = dbManager?.getReadableDatabase(mContext)!!
        val cursor = db.rawQuery(sql, null)
        // The bean's three lists collect, in cursor order, the question beans, every audio URL
        // flattened across questions, and the question ids.
        val list = PraticeCollectionDataBean(
            mutableListOf<OrderPracticeBodyBean>(),
            mutableListOf<String>(),
            mutableListOf<Long>(),
            true
        )

        if (cursor != null) {
            while (cursor.moveToNext()) {
                val dataBean = OrderPracticeBodyBean()
                dataBean.id = cursor.getLong(
                        cursor.getColumnIndex("id")
                )
                dataBean.title = cursor.getString(
                        cursor.getColumnIndex("name")
                )
                dataBean.pid = cursor.getInt(cursor.getColumnIndex("pid"))
                dataBean.catId = catId
                // Every item from this query is flagged for download, unlike the items built in
                // queryAloneWrite185List.
                dataBean.needDownload = true
                if (questionType == tpoWritePid) {
                    dataBean.difficulty =
                        PracticeDataHelper.stringDiffChangeInt(cursor.getString(cursor.getColumnIndex("diffLabel")))
                }
                dataBean.questionType = questionType
                val listenFile = mutableListOf<String>()
                // Audio source per type: listening and writing use getListenMP3ResourceById, and
                // speaking gathers three codes. For any other type, listenFile stays empty.
                when (questionType) {
                    tpoListenPid -> {
                        //听力
                        dataBean.questionIds = dataBean.id.toString()
                        listenFile.addAll(DBQueryHelper.getListenMP3ResourceById(dataBean.id.toString()))
                    }
                    tpoSpeakPid -> {
                        //口语
                        listenFile.addAll(
                            selectSopkenMp3ResoursById(
                                dataBean.id.toString(),
                                "'99b3cc02b18ec45447bd9fd59f1cd655','e4dd05210147f22f9da9bdfcb1c0c562','61f13913003193ea19e7e1271bca2752'"
                            )
                        )
                    }
                    tpoWritePid -> {
                        //写作
                        listenFile.addAll(getListenMP3ResourceById(dataBean.id.toString()))
                    }
                }
                dataBean.listenFile = listenFile
                list.questionList.add(dataBean)
                list.audioUrlList.addAll(listenFile)
                list.questionIds.add(dataBean.id)
            }
            cursor.close()
        }
        return list
    }

    /**
     * 查询单独写作的题目列表
     */
    fun queryAloneWrite185List(): List<OrderPracticeBodyBean> {
        // Lists every content item filed directly under category 185 as a bean with questionType 8
        // and needDownload false, with no paging or explicit ordering.
        val list = ArrayList<OrderPracticeBodyBean>()
        val x2ContentDao = DBManager.getInstance(mContext)!!.getDaoSession(mContext)!!.x2ContentDao
        val contents = x2ContentDao.queryBuilder().where(X2ContentDao.Properties.CatId.eq(185)).list()
        for (content in contents) {
            val dataBean = OrderPracticeBodyBean()
            dataBean.id = content.id!!
            dataBean.catId = content.catId
            dataBean.title = content.name
            dataBean.needDownload = false
            dataBean.questionType = 8

            list.add(dataBean)
        }
        return list
    }

    /**
     * 查询阅读背景文章包含的所有题目的ids
     * @param contentId 阅读背景文章ID
     */
    fun getReadQuestionIdsByContentId(contentId: Int): List<Int> {
        val list = mutableListOf<Int>()

        val x2ContentDao = DBManager.getInstance(mContext)!!.getDaoSession(mContext)!!.x2ContentDao
        // Children of a reading passage, ordered by id first and sort second, with each id
        // narrowed to Int.
        val contents = x2ContentDao.queryBuilder().where(X2ContentDao.Properties.Pid.eq(contentId)).orderAsc(
                X2ContentDao.Properties.Id,
                X2ContentDao.Properties.Sort
        ).list()
        for (content in contents) {
            list.add(content.id!!.toInt())
        }
        return list
    }

    /**
     * 查询精听多选背景文章包含的所有题目的ids
     * @param contentId 精听多选背景文章ID
     */
    fun getListenQuestionIdsByContentId(contentId: Int): List<Int> {
        val list = mutableListOf<Int>()

        val x2ContentDao = DBManager.getInstance(mContext)!!.getDaoSession(mContext)!!.x2ContentDao
        // Like getReadQuestionIdsByContentId but limited to children in category 48, the same
        // filter that queryOrderQuestionList uses when counting listening questions.
        val contents = x2ContentDao.queryBuilder()
            .where(X2ContentDao.Properties.Pid.eq(contentId), X2ContentDao.Properties.CatId.eq(48))
            .orderAsc(
                X2ContentDao.Properties.Id,
                X2ContentDao.Properties.Sort
            ).list()
        for (content in contents) {
            list.add(content.id!!.toInt())
        }
        return list
    }


    /**
     * 查询 ABCD的内容
     */
    fun getReadQuestionById(questionId: Int, recordId: Int): PracticeReadQuestionData {
        // Pulls every extend row of the question, with the overflow value appended as allValue,
        // then fills fields by code.
        val sql = "SELECT ce.* ,IFNULL(ce.value,'') || IFNULL(ed.value,'') allValue FROM \"x2_content_extend\" ce\n" +
                "LEFT JOIN x2_extend_data ed\n" +
                "ON ce.id =ed.extendId\n" +
                "WHERE ce.contentId =$questionId"
        LogUtils.dTag(TAG, "根据问题ID", sql)
        val dbManager = DBManager.getInstance(mContext)
        val db = dbManager?.getReadableDatabase(mContext)!!
        val cursor = db.rawQuery(sql, null)
        val dataBean = PracticeReadQuestionData()
        dataBean.questionId = questionId.toLong()
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Both right and left single quotation marks preceded by a backslash become plain
                // apostrophes before any field is set.
                val value = cursor.getString(cursor.getColumnIndex("allValue"))
                val value1 = value.replace("\\’", "\'")
                val value2 = value1.replace("\\‘", "\'")
                val code = cursor.getString(cursor.getColumnIndex("code"))
                when (code) {
                    "8c81734685cdd7fdb09748976c7b55d3" -> {
                        dataBean.questionSubTitle = value2
                    }
                    "1837da083c9ba84649782cda5d7b2cd9" -> {
                        dataBean.questionTitle = value2
                    }
                    "4bf183d69dada92bb0963c4c4b57b55b" -> {
                        // The option code fills both the parsed option list and insertMark, which
                        // keeps the raw text.
                        dataBean.option = PracticeDataHelper.deadOption(value2)
                        dataBean.insertMark = value2
                    }
                    "7611fcaa334c360593cb15bfdd72dc70" -> {
                        dataBean.answer = value2
                    }
                    "dc4793dfb52237db70b240038d086d98" -> {
                        // questionType is parsed only when the text is non-empty; text that is not
                        // a number would make toInt throw.
                        if (!TextUtils.isEmpty(value2)) dataBean.questionType = value2.toInt()
                    }
                    "28ec209ca256d8e34aea41d0bda50fc4" -> {
                        dataBean.positionP = value2
                    }
                    "60883c91048a952f7abe6c666b54648b" -> {
                        dataBean.positionW = value2
                    }
                    "99c2265aa8cd374b779c95ccbdb5ac2a" -> {
                        dataBean.positionTip = value2
                    }
                }
            }
            cursor.close()
        }
        // Types 6 and 9 replace the parsed options with the fixed insertion option set. This check
        // must come after the loop, because the loop is what reads the type.
        if (dataBean.questionType == 6 || dataBean.questionType == 9) {
            dataBean.option = PracticeDataHelper.deadInsertOption()
        }
        // The user's answer to this question within the given record, or "" when there is none.
        dataBean.userAnswer = getAnswerById(questionId, recordId)
        return dataBean
    }

    /**
     * 获取用户选择的答案
     */
    private fun getAnswerById(questionId: Int, recordId: Int): String {
        // uniqueOrThrow throws when no row matches, and the catch turns that and any other failure
        // into "", so callers cannot tell a missing answer from an error. limit(1) stops several
        // stored answers from failing the uniqueness check.
        try {
            val dbManager = DBManager.getInstance(mContext)
            val x2UserAnswerDao = dbManager?.getDaoSession(mContext)?.x2UserAnswerDao
            return x2UserAnswerDao?.queryBuilder()?.where(
                    X2UserAnswerDao.Properties.UserId.eq(Account.getUserId()),
                    X2UserAnswerDao.Properties.RecordId.eq(recordId),
                    X2UserAnswerDao.Properties.ContentId.eq(questionId)
            )?.limit(1)?.uniqueOrThrow()?.answer ?: ""
        } catch (e: Exception) {
        }
        return ""
    }

    /**
     * 口语写作
     */
    fun saveAnswerForWriteOrSpeak(x2UserAnswer: X2UserAnswer) {
        // Writing and speaking answers go through the same upsert as every other answer.
        checkAnswerRecordIsExsited(x2UserAnswer)
    }

    /**
     * 检查题目答案是否已经存在
     */
    fun checkAnswerRecordIsExsited(x2UserAnswer: X2UserAnswer) {
        // Loads every answer in the table and scans them in memory, so the cost grows with the
        // whole table, not with this user's rows.
        var dao = DBManager.getInstance(mContext)?.getDaoSession(mContext)?.x2UserAnswerDao!!

        var x2UserAnswers = dao.loadAll()

        //判断数据库中是否已经存在  存在则更新原来的记录 否则添加记录
        var isExsited = false
        for (answer in x2UserAnswers) {
            // A match needs the same recordId, contentId and userId. Its id is copied onto the
            // incoming entity so that update rewrites that row instead of adding a duplicate.
            if (answer.recordId == x2UserAnswer.recordId) {
                if (answer.contentId == x2UserAnswer.contentId && answer.userId == x2UserAnswer.userId) {
                    isExsited = true
                    x2UserAnswer.id = answer.id
                    break
                }
            }
        }
        if (isExsited) {
            dao.update(x2UserAnswer)
        } else {
            // With no match, insertOrReplace adds a new row, or replaces an existing one if the
            // entity already carries its id.
            dao.insertOrReplace(x2UserAnswer)
        }
    }

    /**
     * 查询精听的信息
     */
    fun getListenQuestionById(questionId: Int, recordId: Int): PracticeReadQuestionData {
        // Same extend query as getReadQuestionById, but here the codes fill different fields: the
        // code that gives the title there gives the numeric question type here, and the code that
        // gives the type there gives the options here.
        val sql = "SELECT ce.* ,IFNULL(ce.value,'') || IFNULL(ed.value,'') allValue FROM \"x2_content_extend\" ce\n" +
                "LEFT JOIN x2_extend_data ed\n" +
                "ON ce.id =ed.extendId\n" +
                "WHERE ce.contentId =$questionId"
        val dbManager = DBManager.getInstance(mContext)
        val db = dbManager?.getReadableDatabase(mContext)!!
        val cursor = db.rawQuery(sql, null)
        val dataBean = PracticeReadQuestionData()
        if (cursor != null) {
            while (cursor.moveToNext()) {
                val value = cursor.getString(cursor.getColumnIndex("allValue"))
                val value1 = value.replace("\\’", "\'")
                // Empty values are skipped before dispatch, so an empty type string never reaches
                // toInt; a value that is not a number still would throw.
                if (TextUtils.isEmpty(value1)) continue
                val code = cursor.getString(cursor.getColumnIndex("code"))
                when (code) {
                    "1837da083c9ba84649782cda5d7b2cd9" -> {
                        dataBean.questionType = value1.toInt()
                    }
                    "99b3cc02b18ec45447bd9fd59f1cd655" -> {
                        dataBean.listenFile = value1
                    }
                    "7611fcaa334c360593cb15bfdd72dc70" -> {
                        dataBean.answer = value1
                    }
                    "dc4793dfb52237db70b240038d086d98" -> {
                        dataBean.option = PracticeDataHelper.deadOption(value1)
                    }
                }
            }
            cursor.close()
        }
        // The title comes from the content row's own name through a separate greenDAO lookup; if
        // no content has this id, the title stays unset.
        val x2ContentDao = DBManager.getInstance(mContext)?.getDaoSession(mContext)?.x2ContentDao!!
        val questionDataBean = x2ContentDao.queryBuilder()
            .where(X2ContentDao.Properties.Id.eq(questionId)).limit(1).unique()

        if (questionDataBean != null) {
            dataBean.questionTitle = questionDataBean.name
        }
        dataBean.userAnswer = getAnswerById(questionId, recordId)
        dataBean.questionId = questionId.toLong()
        return dataBean
    }

    /**
     * 获取听力的插入位置集合
     */
    fun getListenPositionList(contentId: Int): MutableList<X2ContentExtend> {
        // Returns code and value pairs for the children of the content that sit in category 49.
        // Because of the left joins, a child with no extend row still gives a row, with a null
        // code and an empty value.
        val sql = "SELECT\n" +
                "\tce.code,\n" +
                "\tIFNULL( ce.value, '' ) || IFNULL( ed.value, '' ) allValue \n" +
                "FROM\n" +
                "\tx2_content c\n" +
                "\tLEFT JOIN x2_content_extend ce ON ce.contentId = c.id\n" +
                "\tLEFT JOIN x2_extend_data ed ON ce.id = ed.extendId \n" +
                "WHERE\n" +
                "\tc.pid = $contentId \n" +
                "\tAND c.catId = 49"
        LogUtils.dTag(TAG, sql)

        val list = mutableListOf<X2ContentExtend>()
        val dbManager = DBManager.getInstance(mContext)
        val db = dbManager?.getReadableDatabase(mContext)!!
        val cursor = db.rawQuery(sql, null)
        if (cursor != null) {
            while (cursor.moveToNext()) {
                val value = cursor.getString(cursor.getColumnIndex("allValue"))
                val value1 = value.replace("\\’", "\'")
                val contentExtend = X2ContentExtend()
                contentExtend.code = cursor.getString(cursor.getColumnIndex("code"))
                contentExtend.content = value1
                list.add(contentExtend)
            }
            cursor.close()
        }
        return list
    }

    /**
     * Pages ten items per call for a category group, with each item's difficulty level and its
     * audio URLs taken from one of two sources.
     */
    fun getTopicCollectionByGroupId(
            id: Int,
            code1: String,
            code2: String,
            code3: String,
            selectTopic: Boolean,
            page: Int
    ): MutableList<TopicCollectionData> {
        // Inner query b holds the contents linked to category id, with their own category's name
        // and sort. The outer join gathers every category id linked to each such content into
        // nandu. For example, a content linked to 12 and 451 gives nandu "12,451", which
        // getCollectionType turns into level 1. Rows are ordered by category sort; page 2 skips 1
        // * 10 rows.
        val sql = "SELECT b.id,b.name,GROUP_CONCAT(a.catId) as nandu,\n" +
                "b.cateName,b.cateSort\n" +
                "FROM x2_category_content a\n" +
                "JOIN (SELECT x2_content.id,\n" +
                "x2_content.name,\n" +
                "x2_category.name as cateName,\n" +
                "x2_category.sort as cateSort\n" +
                "FROM x2_content \n" +
                "JOIN x2_category_content \n" +
                "ON x2_category_content.catId=$id \n" +
                "AND x2_category_content.contentId =x2_content.id\n" +
                "LEFT JOIN x2_category \n" +
                "ON x2_category.id=x2_content.catId\n" +
                ") b\n" +
                "ON a.contentId=b.id\n" +
                "GROUP BY a.contentId\n" +
                "ORDER BY b.cateSort\tLIMIT 10 OFFSET ${(page - 1)} * 10"
        LogUtils.dTag(TAG, sql)

        val dbManager = DBManager.getInstance(mContext)
        val db = dbManager?.getReadableDatabase(mContext)!!
        val cursor = db.rawQuery(sql, null)
        val list = mutableListOf<TopicCollectionData>()
        if (cursor != null) {
            while (cursor.moveToNext()) {
                val bean = TopicCollectionData()
                bean.title = cursor.getString(cursor.getColumnIndex("name"))
                bean.contentId = cursor.getInt(cursor.getColumnIndex("id"))
                bean.difficultStr = cursor.getString(cursor.getColumnIndex("nandu"))
                bean.tpo = cursor.getString(cursor.getColumnIndex("cateName"))

                bean.difficultyType = getCollectionType(bean.difficultStr)
                // With selectTopic, audio comes from the listening children. Otherwise the three
                // codes are used, but only when the first two are non-empty; failing both, the
                // bean gets no URLs here.
                if (selectTopic) {
                    try {
                        // The id list becomes SQL text through List.toString: [101, 102] turns
                        // into "101, 102" once the brackets are stripped, which fits the IN clause
                        // of getListenMP3ResourceById. A failure is only printed, and downUrls
                        // keeps its previous value.
                        bean.downUrls = getListenMP3ResourceById(
                                getListenQuestionIdsByContentId(bean.contentId).toString().replace(
                                        "[",
                                        ""
                                ).replace("]", "")
                        )
                    } catch (throwable: Exception) {
                        throwable.printStackTrace()
                    }

                } else if (code1.isNotEmpty() && code2.isNotEmpty()) {
                    selectMp3ResoursById(bean, code1, code2, code3)
                }
                list.add(bean)
            }
            cursor.close()
        }
        return list
    }

    /**
     * Empty input gives 0, the same result as input that holds no known difficulty id.
     */
    fun getCollectionType(typeStr: String): Int {
        var type = 0
        if (typeStr.isNotEmpty()) {
            val types = typeStr.split(",")
            type = compareDataIsContain(
                    types
            )
        }
        return type
    }

    //对比是否属于难度范围内
    //0，1，2 简单，中等，困难
    fun compareDataIsContain(compareArray: List<String>): Int {
        // The first id, in input order, that belongs to any level decides the result, not the
        // hardest one: "503,452" gives 1 because 503 is checked first. With no match the result is
        // 0, so unknown and easy look alike.
        for (it in compareArray) {
            if (easy.contains(it)) {
                return 0
            } else if (normal.contains(it)) {
                return 1
            } else if (difficult.contains(it)) {
                return 2
            }
        }
        return 0
    }

    /**
     * 根据ID 查询对应的音频地址
     */
    fun selectListenMp3ResoursById(id: Int, code1: String, code2: String): List<String> {
        // Each matching extend row contributes its value plus a comma plus its overflow text, and
        // GROUP_CONCAT joins the rows with commas. For example, rows "a.mp3" and "b.mp3" with no
        // overflow give "a.mp3,,b.mp3,"; splitting and dropping the empty pieces leaves two
        // entries, each prefixed with TOEFLURL_RESOURCE. The two codes are bound as arguments,
        // while the id is spliced in.
        val sql = "SELECT \n" +
                "GROUP_CONCAT( (IFNULL(ce.value,'') ||',')|| IFNULL(ed.value,'')  ) as url\n" +
                "From x2_content_extend ce \n" +
                "LEFT JOIN x2_extend_data ed\n" +
                "ON ed.extendId =ce.id\n" +
                "WHERE ce.contentId = $id \n" +
                "and (ce.code=? \n" +
                "or ce.code=?)"
        val dbManager = DBManager.getInstance(mContext)
        val db = dbManager?.getReadableDatabase(mContext)!!
        val cursor = db.rawQuery(sql, arrayOf(code1, code2))
        var result: MutableList<String> = mutableListOf()
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // The aggregate returns a single row, which is null when nothing matched, and in
                // that case the result stays empty.
                val url: String? = cursor.getString(cursor.getColumnIndex("url"))
                if (!TextUtils.isEmpty(url)) {
                    val urlSplit = url!!.split(",")
                    result = urlSplit.filter { it.isNotEmpty() }.map {
                        HeadUrlUtil.TOEFLURL_RESOURCE + it
                    }.toMutableList()
                }
            }
            cursor.close()
        }
        return result
    }

    /**
     * 根据ID 查询对应的音频地址
     */
    fun selectMp3ResoursById(collection: TopicCollectionData, code1: String, code2: String, code3: String) {
        // Same concatenation as selectListenMp3ResoursById with a third code. The URLs are written
        // onto the passed bean instead of being returned, and downUrls is left untouched when
        // nothing matches.
        val sql = "SELECT \n" +
                "GROUP_CONCAT( (IFNULL(ce.value,'') ||',')|| IFNULL(ed.value,'')  ) as url\n" +
                "From x2_content_extend ce \n" +
                "LEFT JOIN x2_extend_data ed\n" +
                "ON ed.extendId =ce.id\n" +
                "WHERE ce.contentId = ${collection.contentId} \n" +
                "and (ce.code=? \n" +
                "or ce.code=? \n" +
                "or ce.code=?)"
        val dbManager = DBManager.getInstance(mContext)
        val db = dbManager?.getReadableDatabase(mContext)!!
        val cursor = db.rawQuery(sql, arrayOf(code1, code2, code3))

        if (cursor != null) {
            while (cursor.moveToNext()) {
                val url: String? = cursor.getString(cursor.getColumnIndex("url"))
                if (!TextUtils.isEmpty(url)) {
                    val urlSplit = url!!.split(",")
                    val urls: List<String> = urlSplit.filter { it.isNotEmpty() }.map {
                        HeadUrlUtil.TOEFLURL_RESOURCE + it
                    }
                    collection.downUrls = urls.toMutableList()
                }
            }

            cursor.close()
        }
    }

    /**
     * 根据页数查询黄金口语题目
     */
    fun selectGoldenSpokenByPage(page: Int): MutableList<TopicCollectionData> {
        // IFNULL puts a comma in place of a missing side, so a null overflow adds only a
        // separator, which the split filter then drops. LIMIT uses SQLite's offset, count form:
        // page 2 becomes "LIMIT 10 , 10", which returns rows 11 to 20. Rows are extend rows, so a
        // content item with several audio codes appears several times.
        val sql = "SELECT con.id,con.name, \n" +
                "(IFNULL(ce.value,',')  ||\n" +
                "IFNULL(ed.value,',')) as url\n" +
                "FROM x2_content_extend ce \n" +
                "LEFT JOIN x2_extend_data ed \n" +
                "ON ed.extendId=ce.id \n" +
                "LEFT JOIN x2_content con \n" +
                "ON con.catId=145 \n" +
                "AND con.show=1 \n" +
                "LEFT JOIN x2_category cate\n" +
                "ON con.catId=cate.id\n" +
                "WHERE ce.contentId IN (\n" +
                "\tcon.id\n" +
                ")\n" +
                "and (ce.code='99b3cc02b18ec45447bd9fd59f1cd655' \n" +
                "or ce.code='e4dd05210147f22f9da9bdfcb1c0c562' \n" +
                "or ce.code='61f13913003193ea19e7e1271bca2752')\n" +
                "LIMIT ${(page - 1) * 10} , 10"
        val dbManager = DBManager.getInstance(mContext)
        val db = dbManager?.getReadableDatabase(mContext)!!
        val cursor = db.rawQuery(sql, null)
        val list = mutableListOf<TopicCollectionData>()
        if (cursor != null) {
            while (cursor.moveToNext()) {
                val bean = TopicCollectionData()
                bean.contentId = cursor.getInt(cursor.getColumnIndex("id"))
                bean.title = cursor.getString(cursor.getColumnIndex("name"))
                val url: String? = cursor.getString(cursor.getColumnIndex("url"))

                if (!TextUtils.isEmpty(url)) {
                    val urls = url!!.split(",")
                    bean.downUrls = urls.filter { it.isNotEmpty() }.map {
                        HeadUrlUtil.TOEFLURL_RESOURCE + it
                    }.toMutableList()
                }
                // downUrl holds the first URL, and is set only when at least one URL was found.
                if (bean.downUrls.isNotEmpty()) {
                    bean.downUrl = bean.downUrls[0]
                }
                list.add(bean)
            }
            cursor.close()
        }
        return list
    }

    /**
     * contentId may hold several ids separated by commas, as built in getTopicCollectionByGroupId.
     * Only the x2_content_extend value is read, with no overflow join. Values starting with "http"
     * are kept as they are, others get TOEFLURL_RESOURCE in front, and empty values are dropped.
     */
    fun getListenMP3ResourceById(contentId: String): MutableList<String> {
        val downurlList = mutableListOf<String>()
        val sql = "SELECT ce.value FROM \"x2_content_extend\" ce\n" +
                "WHERE ce.contentId in ($contentId) AND ce.code = '99b3cc02b18ec45447bd9fd59f1cd655'"
        LogUtils.dTag(TAG, sql)
        val dbManager = DBManager.getInstance(mContext)
        val db = dbManager?.getReadableDatabase(mContext)!!
        val cursor = db.rawQuery(sql, null)
        if (cursor != null) {
            while (cursor.moveToNext()) {
                val value = cursor.getString(cursor.getColumnIndex("value"))
                if (value.isNotEmpty()) {
                    if (value.startsWith("http")) {
                        downurlList.add(value)
                    } else {
                        downurlList.add(HeadUrlUtil.TOEFLURL_RESOURCE + value)
                    }
                }
            }
            cursor.close()
        }

        return downurlList
    }


    /**
     * 根据ID 查询对应的音频地址
     */
    fun selectSopkenMp3ResoursById(id: String, codes: String): MutableList<String> {
        // codes is spliced into the IN clause unchanged, so each code must already be quoted and
        // comma-separated, as in the string passed by queryExamPointsCollectionListById. Every
        // non-empty value gets TOEFLURL_RESOURCE in front, with no "http" check of the kind
        // getListenMP3ResourceById makes. The overflow table is joined but its value is not
        // selected.
        val sql = "SELECT \n" +
                "\tce.value \n" +
                "From x2_content_extend ce \n" +
                "LEFT JOIN x2_extend_data ed\n" +
                "ON ed.extendId =ce.id\n" +
                "WHERE ce.contentId = $id \n" +
                "and ce.code in ($codes)"
        LogUtils.dTag(TAG, sql)
        val dbManager = DBManager.getInstance(mContext)
        val db = dbManager?.getReadableDatabase(mContext)!!
        val cursor = db.rawQuery(sql, null)
        val urls: MutableList<String> = mutableListOf()
        if (cursor != null) {
            while (cursor.moveToNext()) {
                val url: String? = cursor.getString(cursor.getColumnIndex("value"))

                if (!TextUtils.isEmpty(url)) {
                    urls.add(HeadUrlUtil.TOEFLURL_RESOURCE + url)
                }

            }
            cursor.close()
        }
        return urls
    }

    /**
     * 根据分类ID 拼接难度、练习类型和对应的话题分类 pid
     */
    fun getPid(topicId: String, diffId: String, practiceTypeId: Int): String {
        // Runs the same category query as getTopicPidsList, but the result starts with diffId and
        // practiceTypeId. For example, diffId "451", practiceTypeId 8 and found pids 300 and 301
        // give "451,8,300,301"; with no rows the result is just "451,8".
        val sql = "SELECT\n" +
                "\tc.pid \n" +
                "FROM\n" +
                "\tx2_category c \n" +
                "WHERE\n" +
                "\tpid IN ( SELECT x2_category.id FROM x2_category WHERE pid IN($topicId) ) \n" +
                "GROUP BY\n" +
                "\tc.pid"

        val dbManager = DBManager.getInstance(mContext)
        val db = dbManager?.getReadableDatabase(mContext)!!
        val cursor = db.rawQuery(sql, null)
        var data = diffId + "," + practiceTypeId
        if (cursor != null) {
            while (cursor.moveToNext()) {
                data = data + "," + cursor.getInt(cursor.getColumnIndex("pid"))
            }
            cursor.close()
        }
        return data
    }

    /**
     * 根据分类ID 查询下面的题目分类 pid
     */
    fun getTopicPidsList(topicId: String): String {
        // Returns the children of topicId that themselves have children: the subquery lists the
        // children, the outer query finds categories under them, and GROUP BY reduces these to
        // distinct parent ids. For example, topicId 287 with children 290 (which has
        // sub-categories) and 291 (which has none) yields "290"; no match gives "".
        val sql = "SELECT\n" +
                "\tc.pid \n" +
                "FROM\n" +
                "\tx2_category c \n" +
                "WHERE\n" +
                "\tpid IN ( SELECT x2_category.id FROM x2_category WHERE pid IN($topicId) ) \n" +
                "GROUP BY\n" +
                "\tc.pid"

        val dbManager = DBManager.getInstance(mContext)
        val db = dbManager?.getReadableDatabase(mContext)!!
        val cursor = db.rawQuery(sql, null)
        var data = ""
        if (cursor != null) {
            while (cursor.moveToNext()) {
                val pid = cursor.getInt(cursor.getColumnIndex("pid"))
                // Commas go only between entries, so the result can be dropped straight into an IN
                // list, as the lazy topic fields do.
                data = if (TextUtils.isEmpty(data)) {
                    pid.toString()
                } else {
                    "$data,$pid"
                }
            }
            cursor.close()
        }
        return data
    }

    /**
     * 根据TPO pid 和排序范围查询分类ID
     */
    fun getTpoPid(tpoPid: Int, sortStart: Int, sortEnd: Int): String {
        var mapId = ""
        // The subquery removes categories whose sort lies between 35 and 39 before the range
        // filter is applied, so a range of 30 to 40 returns the ids for sorts 30 to 34 and 40.
        // GROUP_CONCAT puts the comma list in a single row.
        val sql = "SELECT\n" +
                "\tGROUP_CONCAT(ca.id, ',' ) AS mapId \n" +
                "FROM\n" +
                "\t( SELECT * FROM x2_category WHERE sort > 39 or sort < 35 ) ca \n" +
                "WHERE\n" +
                "\tpid = $tpoPid \n" +
                "\tAND sort >= $sortStart \n" +
                "\tAND sort <= $sortEnd \n" +
                "ORDER BY\n" +
                "\tca.id"

        val dbManager = DBManager.getInstance(mContext)
        val db = dbManager?.getReadableDatabase(mContext)!!
        val cursor = db.rawQuery(sql, null)

        if (cursor != null) {
            while (cursor.moveToNext()) {
                val mapId2 = cursor.getString(cursor.getColumnIndex("mapId"))
                mapId = mapId2
            }
            cursor.close()
        }
        return mapId
    }

    /**
     * 获得阅读和听力合集的答案数据
     */
    fun getReadAndListenResultByContentId(contentId: Int, flag: Int): MutableList<ReadResultData> {
        val list = mutableListOf<ReadResultData>()
        //按记录分组
        val dataMap = mutableMapOf<Int, MutableList<X2UserAnswer>>()
        // Pulls the current user's answers whose history row has this testId, isBreak 2 and
        // recordType 3, ordered by the history's start time, newest first.
        val sql = "SELECT *  FROM   x2_user_answer  ua \n" +
                "LEFT JOIN x2_tf_test_history  th \n" +
                "ON ua.recordId =th.id\n" +
                "WHERE  th.testId =$contentId\n" +
                "AND ua.userId =${Account.getUserId()}\n" +
                "AND th.isBreak =2\n" +
                "AND th.recordType =3\n" +
                "ORDER BY th.startTime DESC"
        LogUtils.dTag(TAG, "sql", sql)
        val dbManager = DBManager.getInstance(mContext)
        val db = dbManager?.getReadableDatabase(mContext)!!
        val cursor = db.rawQuery(sql, null)
        cursor?.let {
            while (cursor.moveToNext()) {
                val answer = X2UserAnswer()
                //题目id
                answer.contentId = cursor.getInt(cursor.getColumnIndex("contentId"))


                answer.recordId = cursor.getInt(cursor.getColumnIndex("recordId"))
                answer.answerType = cursor.getInt(cursor.getColumnIndex("answerType"))
                //时间戳
                answer.createTime = cursor.getInt(cursor.getColumnIndex("startTime")).toString()


                //add data
                val pos = answer.recordId
                // Groups answers by recordId. mutableMapOf keeps insertion order, so the groups
                // follow the order in which records first appear, newest first.
                val datas = dataMap[answer.recordId] ?: mutableListOf()
                datas.add(answer)
                dataMap[pos] = datas
            }
            cursor.close()
        }

        //合集处理分组
        for (entry in dataMap.entries) {
            val readData = ReadResultData()
            //获取标题数据 时间戳格式化
            val timeTitle = TimeUtils.formatDate(
                entry.value[0].createTime.toLong() * 1000,
                "yyyy-MM-dd HH:mm:ss"
            )
            readData.mapTitle = timeTitle
            readData.contentId = contentId
            //构造readData
            readData.recordId = entry.value[0].recordId
            readData.flag = flag
            readData.x2UserAnswers = entry.value

            list.add(readData)
        }
        return list
    }

    /**
     * 查询recordId 对应的练习的答案
     */
    fun getReadAndListenResultByRecordId(recordId: Int): MutableList<X2UserAnswer> {
        // All of the current user's answers in one record, sorted by content id in ascending
        // order.
        val query = DBManager.getInstance(mContext)?.getDaoSession(mContext)?.x2UserAnswerDao!!.queryBuilder()
                .where(
                        X2UserAnswerDao.Properties.UserId.eq(Account.getUserId()),
                        X2UserAnswerDao.Properties.RecordId.eq(recordId)
                )
                .orderAsc(X2UserAnswerDao.Properties.ContentId)
        return query.list()
    }

    /**
     * 根据记录ID 获取单项分数，学习数据，用时
     */
    fun getPracticeUserTime(recordId: Int): PracticeDoStatistics {
        val statistics = PracticeDoStatistics()
        // An aggregate without GROUP BY, so the query gives a single row: the total elapsed time,
        // the sum of answerType as correctNum, and the number of answers in the record.
        val sql = "SELECT SUM(ua.elapsedTime) useTime, SUM(answerType)  correctNum ,COUNT(ua.id) allNum FROM x2_user_answer ua\n" +
                "WHERE ua.recordId = $recordId"
        val dbManager = DBManager.getInstance(mContext)
        val db = dbManager?.getReadableDatabase(mContext)!!
        val cursor = db.rawQuery(sql, null)

        if (cursor != null) {
            while (cursor.moveToNext()) {
                statistics.useTime = cursor.getInt(cursor.getColumnIndex("useTime"))
                statistics.correctNum = cursor.getInt(cursor.getColumnIndex("correctNum"))
                statistics.allNum = cursor.getInt(cursor.getColumnIndex("allNum"))
            }
            cursor.close()
        }
        return statistics
    }

    /**
     * 根据contentID 口语 获取口语题目 音频地址， 以及题目
     */
    fun getDoSpokenProblemInfoByContentId(id: Int): IndependentSpokenData {
        val sql = "SELECT \n" +
                "ce.id,ce.name,ce.code,\n" +
                "IFNULL(ce.value,'')||IFNULL(ed.value,'')  as value,\n" +
                "x2_content.title\n" +
                "From x2_content_extend ce \n" +
                "left JOIN x2_extend_data ed \n" +
                "ON ed.extendId=ce.id\n" +
                "LEFT JOIN x2_content \n" +
                "ON ce.contentId=x2_content.id\n" +
                "WHERE ce.contentId=${id}"
        val dbManager = DBManager.getInstance(mContext)
        val db = dbManager?.getReadableDatabase(mContext)!!
        val cursor = db.rawQuery(sql, null)

        LogUtils.dTag(TAG, sql)
        val iSpokenData = IndependentSpokenData()
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Codes are trimmed before dispatch so that surrounding spaces do not block a
                // match.
                val code: String = cursor.getString(cursor.getColumnIndex("code")).trim()
                val value: String? = cursor.getString(cursor.getColumnIndex("value"))
                Log.e(TAG, "code: $code,value=$value")
                val titleType: String? = cursor.getString(cursor.getColumnIndex("title"))
                // titleType and contentId are rewritten on every row with the same values, taken
                // from the content join and the argument.
                iSpokenData.titleType = titleType
                iSpokenData.contentId = id
                when (code) {
                    "99b3cc02b18ec45447bd9fd59f1cd655" -> {
                        // Audio and background paths get TOEFLURL_RESOURCE in front only when a
                        // value exists, while the text fields below take the raw value, even when
                        // it is empty or null.
                        if (!TextUtils.isEmpty(value)) {
                            iSpokenData.listeningPath = HeadUrlUtil.TOEFLURL_RESOURCE + value
                        }
                    }
                    "b34abe997968ee9a0852814db839f75e" -> {
                        iSpokenData.readingContent = value
                    }
                    "dc4793dfb52237db70b240038d086d98" -> {
                        iSpokenData.questionContent = value
                    }
                    "61f13913003193ea19e7e1271bca2752" -> {
                        if (!TextUtils.isEmpty(value)) {
                            iSpokenData.articleBgPath = HeadUrlUtil.TOEFLURL_RESOURCE + value

                        }
                    }
                    "e4dd05210147f22f9da9bdfcb1c0c562" -> {
                        if (!TextUtils.isEmpty(value)) {
                            iSpokenData.questionPath = HeadUrlUtil.TOEFLURL_RESOURCE + value

                        }
                    }
                }
            }

            cursor.close()
        }
        return iSpokenData
    }

    /**
     * 获取全局最近的一次答题记录 （但是只能查询时间在一次交卷记录里面的最晚数据）
     */
    fun getRecentRecord(contentId: Long): PracticeDoStatistics {
        val statistics = PracticeDoStatistics()
        // The subquery relies on SQLite's bare-column rule: alongside MAX(startTime), th.id comes
        // from the history row that holds that maximum. The totals therefore cover only the user's
        // latest recordType 3 attempt at this content; with no history the join matches nothing
        // and allNum is 0.
        val sql = "SELECT\n" +
                "\tSUM( ua.elapsedTime ) useTime,\n" +
                "\tSUM( answerType ) correctNum,\n" +
                "\tCOUNT( ua.id ) allNum \n" +
                "FROM\n" +
                "\tx2_user_answer ua\n" +
                "\tJOIN ( SELECT th.id, MAX( th.startTime ) FROM x2_tf_test_history th WHERE th.userId = ${Account.getUserId()} AND th.testId = $contentId AND th.recordType=3 ) AS tt ON tt.id = ua.recordId \n" +
                "WHERE\n" +
                "\tua.userId = ${Account.getUserId()}"

        val dbManager = DBManager.getInstance(mContext)
        val db = dbManager?.getReadableDatabase(mContext)!!
        val cursor = db.rawQuery(sql, null)

        if (cursor != null) {
            while (cursor.moveToNext()) {
                statistics.useTime = cursor.getInt(cursor.getColumnIndex("useTime"))
                statistics.correctNum = cursor.getInt(cursor.getColumnIndex("correctNum"))
                statistics.allNum = cursor.getInt(cursor.getColumnIndex("allNum"))
            }
            cursor.close()
        }
        return statistics
    }

    /**
     * 获取OG阅读列表
     */
    fun getReadOGList(): MutableList<X2Content> {
        // Passages in category 231 with show 1, newest id first. The inner join leaves out
        // passages that have no child questions, and questionCount counts those children.
        val sql = "SELECT\n" +
                "\tcon1.*,\n" +
                "\tCOUNT( con2.id ) AS questionCount \n" +
                "FROM\n" +
                "\tx2_content AS con1\n" +
                "\tINNER JOIN x2_content AS con2 ON con1.id = con2.pid \n" +
                "WHERE\n" +
                "\tcon1.catId = 231 \n" +
                "\tAND con1.show = 1 \n" +
                "GROUP BY\n" +
                "\tcon1.id \n" +
                "ORDER BY\n" +
                "\tcon1.id DESC"
        val dbManager = DBManager.getInstance(mContext)
        val db = dbManager?.getReadableDatabase(mContext)!!
        val cursor = db.rawQuery(sql, null)
        val list = mutableListOf<X2Content>()
        if (cursor != null) {
            while (cursor.moveToNext()) {
                val id = cursor.getLong(cursor.getColumnIndex("id"))
                val pid = cursor.getInt(cursor.getColumnIndex("pid"))
                val catId = cursor.getInt(cursor.getColumnIndex("catId"))
                val name = cursor.getString(cursor.getColumnIndex("name"))
                val title = cursor.getString(cursor.getColumnIndex("title"))
                val image = cursor.getString(cursor.getColumnIndex("image"))
                val createTime = cursor.getString(cursor.getColumnIndex("createTime"))
                val sort = cursor.getString(cursor.getColumnIndex("sort"))
                val userId = cursor.getString(cursor.getColumnIndex("userId"))
                val show = cursor.getInt(cursor.getColumnIndex("show"))
                val content = X2Content(id, pid, catId, name, title, image, createTime, sort, userId, show)
                content.questionCount = cursor.getInt(cursor.getColumnIndex("questionCount"))
                // One getRecentRecord query per passage attaches the figures from the user's
                // latest attempt.
                val doStatistics = getRecentRecord(content.id!!)
                content.doStatistics = doStatistics
                list.add(content)
            }
        }
        cursor.close()
        return list
    }


    /**
     * 根据id  重 X2UserAnswer 查询所有答案
     */
    fun selectSpokenAnswers(
            userId: Int,
            mContentId: Int
    ): MutableList<X2UserAnswer> {
        val x2UserAnswerDao = DBManager.getInstance(mContext)?.getDaoSession(mContext)?.x2UserAnswerDao!!
        // Filters by the current account and the given content id, ordered by createTime
        // descending.
        val query = x2UserAnswerDao.queryBuilder()
                .where(
                        X2UserAnswerDao.Properties.UserId.eq(Account.getUserId()),
                        X2UserAnswerDao.Properties.ContentId.eq(mContentId)
                )
                .orderDesc(X2UserAnswerDao.Properties.CreateTime)
        return query.list()
    }

    /**
     * 查询精听/阅读考点 听
     */
    fun queryRecordListenOrRead(pid: Int): MutableList<RecordData> {
        // One row per tested content item under category pid, with category sort between 1 and 65.
        // As in getRecentRecord, MAX(startTime) makes recordId come from the latest attempt.
        val sql = "SELECT xc.name ,xh.id as recordId  ,xca.name AS catName,xc.id as contentId  ,MAX(xh.startTime) AS creatTime FROM x2_tf_test_history xh\n" +
                "JOIN x2_content xc\n" +
                "ON xc.id = xh.testId\n" +
                "JOIN x2_category xca\n" +
                "ON xca.id =xc.catId\n" +
                "where xca.pid=$pid and xca.sort>=1 and xca.sort<=65  \n" +
                "AND xh.userId =${Account.getUserId()}\n" +
                "AND xh.recordType =3\n" +
                "GROUP BY xh.testId"
        val list = mutableListOf<RecordData>()
        val dbManager = DBManager.getInstance(mContext)
        val db = dbManager?.getReadableDatabase(mContext)!!
        val cursor = db.rawQuery(sql, null)
        if (cursor != null) {
            while (cursor.moveToNext()) {
                val data = RecordData()
                data.name = cursor.getString(cursor.getColumnIndex("name"))
                data.recordId = cursor.getInt(cursor.getColumnIndex("recordId"))
                data.id = cursor.getInt(cursor.getColumnIndex("contentId")).toString()
                data.creatTime = cursor.getLong(cursor.getColumnIndex("creatTime"))
                data.catName = cursor.getString(cursor.getColumnIndex("catName"))
                // Each row triggers a stats query for its record and a count of the passage's
                // questions.
                val statistics = getPracticeUserTime(data.recordId)
                data.num = statistics.allNum
                data.correct = statistics.correctNum
                // Only tpoReadPid counts reading children; any other pid is treated as listening
                // and counts the category 48 children.
                if (pid == tpoReadPid) {
                    data.practiceType = tpoReadPid
                    data.total = getReadQuestionIdsByContentId(data.id!!.toInt()).size
                } else {
                    data.practiceType = tpoListenPid
                    data.total = getListenQuestionIdsByContentId(data.id!!.toInt()).size
                }
                list.add(data)
            }
        }
        cursor.close()

        return list
    }

    /**
     * 查询OG阅读记录
     */
    fun queryRecordOG(): MutableList<RecordData> {
        // Grouping by both testId and xh.id gives one row per attempt, so MAX(startTime) is simply
        // that attempt's start time, and every OG attempt is listed separately.
        val sql = "SELECT\n" +
                "\txc.name,\n" +
                "\txh.id AS recordId,\n" +
                "\txc.id AS contentId,\n" +
                "\tMAX( xh.startTime ) AS creatTime\n" +
                "FROM\n" +
                "\tx2_tf_test_history xh\n" +
                "\tJOIN x2_content xc ON xc.id = xh.testId\n" +
                "\n" +
                "WHERE xc.catId =231 \n" +
                "\n" +
                "\tAND xh.userId = ${Account.getUserId()} \n" +
                "\tAND xh.recordType = 3 \n" +
                "GROUP BY\n" +
                "\txh.testId,\n" +
                "\txh.id"
        val list = mutableListOf<RecordData>()
        val dbManager = DBManager.getInstance(mContext)
        val db = dbManager?.getReadableDatabase(mContext)!!
        val cursor = db.rawQuery(sql, null)
        if (cursor != null) {
            while (cursor.moveToNext()) {
                val data = RecordData()
                data.name = cursor.getString(cursor.getColumnIndex("name"))
                data.recordId = cursor.getInt(cursor.getColumnIndex("recordId"))
                data.id = cursor.getInt(cursor.getColumnIndex("contentId")).toString()
                data.creatTime = cursor.getLong(cursor.getColumnIndex("creatTime"))

                val statistics = getPracticeUserTime(data.recordId)
                data.num = statistics.allNum
                data.correct = statistics.correctNum
                data.total = getReadQuestionIdsByContentId(data.id!!.toInt()).size
                // 231 matches the catId filter in this query and in getReadOGList.
                data.practiceType = 231

                list.add(data)
            }
        }
        cursor.close()

        return list
    }

    /**
     * 查询黄金口语记录
     */
    fun queryRecordGoldenSpoken(): MutableList<RecordData> {
        // The subquery limits rows to the user's top-level spoken answers (pid 0 and belong
        // 'spoken'), and grouping by contentId gives one row per content item, here only those in
        // category 145. queryRecordSpokenTpo runs the same query with catId != 145, and
        // queryRecordSpoken drops the category filter.
        val sql = "SELECT\n" +
                "\tc.id,\n" +
                "\tc.name,\n" +
                "\ta.createTime,\n" +
                "\tca.name AS catName \n" +
                "FROM\n" +
                "\t( SELECT * FROM x2_user_answer WHERE userId = ${Account.getUserId()} AND pid = 0 AND belong = 'spoken' ORDER BY id DESC ) a\n" +
                "\tLEFT JOIN x2_content c ON a.contentId = c.id\n" +
                "\tLEFT JOIN x2_category ca ON ca.id = c.catId \n" +
                "WHERE\n" +
                "\tcatId = 145 \n" +
                "GROUP BY\n" +
                "\ta.contentId"
        val list = mutableListOf<RecordData>()
        val dbManager = DBManager.getInstance(mContext)
        val db = dbManager?.getReadableDatabase(mContext)!!
        val cursor = db.rawQuery(sql, null)
        if (cursor != null) {
            while (cursor.moveToNext()) {
                val data = RecordData()
                data.name = cursor.getString(cursor.getColumnIndex("name"))
                data.id = cursor.getInt(cursor.getColumnIndex("id")).toString()
                data.startTime = cursor.getString(cursor.getColumnIndex("createTime"))
                data.practiceType = tpoSpeakPid
                data.catName = cursor.getString(cursor.getColumnIndex("catName"))
                list.add(data)
            }
        }

        cursor.close()
        return list
    }

    /**
     * 口语查询TPO
     */
    fun queryRecordSpokenTpo(): MutableList<RecordData> {
        // Same query as queryRecordGoldenSpoken, with the category filter reversed to exclude 145.
        val sql = "SELECT\n" +
                "\tc.id,\n" +
                "\tc.name,\n" +
                "\ta.createTime,\n" +
                "\tca.name AS catName \n" +
                "FROM\n" +
                "\t( SELECT * FROM x2_user_answer WHERE userId = ${Account.getUserId()} AND pid = 0 AND belong = 'spoken' ORDER BY id DESC ) a\n" +
                "\tLEFT JOIN x2_content c ON a.contentId = c.id\n" +
                "\tLEFT JOIN x2_category ca ON ca.id = c.catId \n" +
                "WHERE\n" +
                "\tcatId != 145 \n" +
                "GROUP BY\n" +
                "\ta.contentId"
        val list = mutableListOf<RecordData>()
        val dbManager = DBManager.getInstance(mContext)
        val db = dbManager?.getReadableDatabase(mContext)!!
        val cursor = db.rawQuery(sql, null)
        if (cursor != null) {
            while (cursor.moveToNext()) {
                val data = RecordData()
                data.name = cursor.getString(cursor.getColumnIndex("name"))
                data.id = cursor.getInt(cursor.getColumnIndex("id")).toString()
                data.startTime = cursor.getString(cursor.getColumnIndex("createTime"))
                data.practiceType = tpoSpeakPid
                data.catName = cursor.getString(cursor.getColumnIndex("catName"))
                list.add(data)
            }
        }

        cursor.close()
        return list
    }

    /**
     * 口语查询
     */
    fun queryRecordSpoken(): MutableList<RecordData> {
        // Same spoken-answer query with no category filter, so it covers both of the previous
        // lists.
        val sql = "SELECT\n" +
                "\tc.id,\n" +
                "\tc.name,\n" +
                "\ta.createTime,\n" +
                "\tca.name AS catName \n" +
                "FROM\n" +
                "\t( SELECT * FROM x2_user_answer WHERE userId = ${Account.getUserId()} AND pid = 0 AND belong = 'spoken' ORDER BY id DESC ) a\n" +
                "\tLEFT JOIN x2_content c ON a.contentId = c.id\n" +
                "\tLEFT JOIN x2_category ca ON ca.id = c.catId \n" +
                "GROUP BY\n" +
                "\ta.contentId"
        val list = mutableListOf<RecordData>()
        val dbManager = DBManager.getInstance(mContext)
        val db = dbManager?.getReadableDatabase(mContext)!!
        val cursor = db.rawQuery(sql, null)
        if (cursor != null) {
            while (cursor.moveToNext()) {
                val data = RecordData()
                data.name = cursor.getString(cursor.getColumnIndex("name"))
                data.id = cursor.getInt(cursor.getColumnIndex("id")).toString()
                data.startTime = cursor.getString(cursor.getColumnIndex("createTime"))
                data.catName = cursor.getString(cursor.getColumnIndex("catName"))
                data.practiceType = tpoSpeakPid
                list.add(data)
            }
        }

        cursor.close()
        return list
    }

    /**
     * 独立写作
     */
    fun queryRecordWriteIndependent(): MutableList<RecordData> {
        // Answers whose belong is 'writingIndependent', one row per content item; practiceType 8
        // matches the questionType set in queryAloneWrite185List.
        val sql = "SELECT\n" +
                "\tc.id ,\n" +
                "\tc.name ,\n" +
                "\ta.createTime,\n" +
                "\tca.name as catName\n" +
                "FROM\n" +
                "\t( SELECT * FROM  x2_user_answer  WHERE userId = ${Account.getUserId()} AND pid = 0 AND belong = 'writingIndependent' ORDER BY id DESC ) a\n" +
                "\tLEFT JOIN x2_content c ON a.contentId = c.id\n" +
                "\tLEFT JOIN x2_category ca ON ca.id = c.catId \n" +
                "GROUP BY\n" +
                "\ta.contentId"

        val list = mutableListOf<RecordData>()
        val dbManager = DBManager.getInstance(mContext)
        val db = dbManager?.getReadableDatabase(mContext)!!
        val cursor = db.rawQuery(sql, null)
        if (cursor != null) {
            while (cursor.moveToNext()) {
                val data = RecordData()
                data.name = cursor.getString(cursor.getColumnIndex("name"))
                data.id = cursor.getInt(cursor.getColumnIndex("id")).toString()
                data.startTime = cursor.getString(cursor.getColumnIndex("createTime"))
                data.practiceType = 8
                list.add(data)
            }
        }
        cursor.close()
        return list
    }

    /**
     * TPO写作
     */
    fun queryRecordWrite(): MutableList<RecordData> {
        // Answers whose belong is 'writingTpo', one row per content item, tagged with tpoWritePid.
        val sql = "SELECT\n" +
                "\tc.id ,\n" +
                "\tc.name ,\n" +
                "\ta.createTime,\n" +
                "\tca.name as catName\n" +
                "FROM\n" +
                "\t( SELECT * FROM  x2_user_answer  WHERE userId = ${Account.getUserId()} AND pid = 0 AND belong = 'writingTpo' ORDER BY id DESC ) a\n" +
                "\tLEFT JOIN x2_content c ON a.contentId = c.id\n" +
                "\tLEFT JOIN x2_category ca ON ca.id = c.catId \n" +
                "GROUP BY\n" +
                "\ta.contentId"
        val list = mutableListOf<RecordData>()
        val dbManager = DBManager.getInstance(mContext)
        val db = dbManager?.getReadableDatabase(mContext)!!
        val cursor = db.rawQuery(sql, null)
        if (cursor != null) {
            while (cursor.moveToNext()) {
                val data = RecordData()
                data.name = cursor.getString(cursor.getColumnIndex("name"))
                data.id = cursor.getInt(cursor.getColumnIndex("id")).toString()
                data.startTime = cursor.getString(cursor.getColumnIndex("createTime"))
                data.catName = cursor.getString(cursor.getColumnIndex("catName"))
                data.practiceType = tpoWritePid
                list.add(data)
            }
        }
        cursor.close()
        return list
    }


    /**
     * 根据id 获取答案
     */
    private fun queryAllUserAnswer(recordId: Long): MutableList<X2UserAnswer> {
        // All of the current user's answers in one record, in the order greenDAO returns them.
        val query: MutableList<X2UserAnswer> =
            DBManager.getInstance(mContext).getDaoSession(mContext)!!.x2UserAnswerDao.queryBuilder().where(
                X2UserAnswerDao.Properties.UserId.eq(Account.getUserId()),
                X2UserAnswerDao.Properties.RecordId.eq(recordId)
            ).list()
        return query
    }

    /**
     * 获取用户的所有历史记录
     */
    fun queryAllHistory(): MutableList<X2History> {
        val list = mutableListOf<X2History>()
        // For each of the user's histories, the answers of that record are loaded and attached, at
        // the cost of one query per history.
        val histories =
            DBManager.getInstance(mContext).getDaoSession(mContext)!!.x2HistoryDao.queryBuilder().where(
                X2HistoryDao.Properties.UserId.eq(Account.getUserId())
            ).list()
        for (history in histories) {
            val answers = queryAllUserAnswer(history.id!!)
            history.userAnswer = answers
            list.add(history)
        }


        return list
    }

    /**
     * 获取用户的所有口写答案
     */
    fun queryAllSpokenAndWrite(): MutableList<X2UserAnswer> {
        val dao = DBManager.getInstance(mContext).getDaoSession(mContext)!!.x2UserAnswerDao
        // All of the user's answers except those whose belong is one of the three listed values.
        val userAnswers = dao.queryBuilder().where(
            X2UserAnswerDao.Properties.UserId.eq(Account.getUserId()),
            X2UserAnswerDao.Properties.Belong.notIn(
                "readTpo",
                "readOg",
                "practise"
            )
        ).list()
        return userAnswers
    }

    fun queryAllDisscuss(): MutableList<X2UserDiscuss> {
        val dao = DBManager.getInstance(mContext).getDaoSession(mContext)!!.x2UserDiscussDao
        // All of the user's discussions, including soft-deleted ones, since no IsDeleted filter is
        // applied.
        val longs = dao.queryBuilder().where(
            X2UserDiscussDao.Properties.UserId.eq(Account.getUserId())
        ).list()
        return longs
    }

    /**
     * A hard delete of the user's discussions whose content id and createTime both match exactly;
     * if several match, all are removed.
     */
    fun queryDiscussByIdToDelete(contentId: Int, createTime: String) {
        val dao = DBManager.getInstance(mContext).getDaoSession(mContext)!!.x2UserDiscussDao
        val userDiscussions = dao.queryBuilder().where(
                X2UserDiscussDao.Properties.UserId.eq(Account.getUserId()),
                X2UserDiscussDao.Properties.ContentId.eq(contentId),
                X2UserDiscussDao.Properties.CreateTime.eq(createTime)
        ).list()

        for (d in userDiscussions) {
            DBManager.getInstance(mContext).getDaoSession(mContext)!!.x2UserDiscussDao.delete(d)
        }
    }

    /**
     * 删除答题和记录 不需要删除讲解和评论
     */
    fun deletRecordData() {
        // Bulk deletes run without loading rows. The WithoutDetaching form leaves already loaded
        // entities in greenDAO's identity scope, so objects held in memory still look present.
        DBManager.getInstance(mContext).getDaoSession(mContext)!!
            .x2UserAnswerDao
            .queryBuilder()
            .where(X2UserAnswerDao.Properties.UserId.eq(Account.getUserId()))
            .buildDelete()
            .executeDeleteWithoutDetachingEntities()
        DBManager.getInstance(mContext).getDaoSession(mContext)!!
                .x2HistoryDao
                .queryBuilder()
                .where(X2HistoryDao.Properties.UserId.eq(Account.getUserId()))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities()
    }


    /**
     * Each insertOrReplaceInTx runs in its own transaction, with answers written first, so a
     * failure during the history write leaves the answers saved. Rows with the same key are
     * overwritten.
     */
    fun updateData(data: LoadFileRecord) {
        LogUtils.dTag(TAG, "同步服务器记录")
        DBManager.getInstance(mContext).getDaoSession(mContext)!!.x2UserAnswerDao.insertOrReplaceInTx(data.answer)
        DBManager.getInstance(mContext).getDaoSession(mContext)!!.x2HistoryDao.insertOrReplaceInTx(data.historyData)
    }

    /**
     * 保存精听播放的数据信息
     */
    fun saveListenPlayRecord(contentId: Int) {
        LogUtils.dTag(TAG, "保存精听数据contentId", contentId)
        try {
            // Looks up the listening play counter for this content and user (the row with
            // recordType 2) and adds one to achieve.
            val data =
                DBManager.getInstance(mContext).getDaoSession(mContext)!!.x2HistoryDao.queryBuilder().where(
                            X2HistoryDao.Properties.TestId.eq(contentId),
                            X2HistoryDao.Properties.UserId.eq(Account.getUserId()),
                            X2HistoryDao.Properties.RecordType.eq(2)
                    ).limit(1).unique()
            data.achieve = data.achieve + 1
            DBManager.getInstance(mContext).getDaoSession(mContext)!!.update(data)
            LogUtils.dTag(TAG, "保存精听数据", "---")
        } catch (exception: Exception) {
            // 没有记录时新建一条
            val history = X2History()
            // When unique() finds nothing, reading achieve on the null result throws and control
            // lands here, where a new row starts the count at 1. Any other failure on the update
            // path also ends here and inserts a row.
            history.achieve = 1
            history.testId = contentId
            history.userId = Account.getUserId()
            history.recordType = 2
            DBManager.getInstance(mContext).getDaoSession(mContext)!!.insertOrReplace(history)

        }
    }

    /**
     * 获取精听播放的数据信息
     */
    fun getListenPlayNum(contentId: Long): Int {
        LogUtils.dTag(TAG, "查询精听数据contentId", contentId)
        try {
            // Reads the same recordType 2 row; a missing row, through the same null access, or any
            // other error returns 0.
            val data =
                DBManager.getInstance(mContext).getDaoSession(mContext)!!.x2HistoryDao.queryBuilder().where(
                            X2HistoryDao.Properties.TestId.eq(contentId),
                            X2HistoryDao.Properties.UserId.eq(Account.getUserId()),
                            X2HistoryDao.Properties.RecordType.eq(2)
                    ).limit(1).unique()
            LogUtils.dTag(TAG, "查询精听数据", data.achieve)
            return data.achieve
        } catch (exception: Exception) {
            LogUtils.dTag(TAG, "查询精听数据", "Exception")
            return 0
        }
    }

    /**
     * True when no download record exists for this TPO name and practice type, and also when the
     * lookup throws or the DAO chain yields null.
     */
    fun queryVideoIsNeedDownload(tpoName: String, practiceType: Int): Boolean {
        return try {
            val questions =
                DBManager.getInstance(mContext)?.getDaoSession(mContext)?.practiceVideoDownloadRecordDBDao?.queryBuilder()
                        ?.where(
                                PracticeVideoDownloadRecordDBDao.Properties.PracticeType.eq(practiceType),
                                PracticeVideoDownloadRecordDBDao.Properties.TpoName.eq(tpoName)
                        )?.limit(1)?.list()
            questions.isNullOrEmpty()
        } catch (e: Exception) {
            true
        }
    }

    /**
     * Same check as the overload above, keyed only by content id.
     */
    fun queryVideoIsNeedDownload(contentId: String): Boolean {
        return try {
            val questions =
                DBManager.getInstance(mContext)?.getDaoSession(mContext)?.practiceVideoDownloadRecordDBDao?.queryBuilder()
                        ?.where(
                                PracticeVideoDownloadRecordDBDao.Properties.ContentId.eq(contentId)
                        )?.limit(1)?.list()
            questions.isNullOrEmpty()
        } catch (e: Exception) {
            true
        }
    }

    /**
     * A plain insert, so calling it twice stores two records, which the checks above treat the
     * same as one.
     */
    fun saveVideoRecord(contentId: String) {
        val practiceVideoDownloadRecordDB = PracticeVideoDownloadRecordDB()
        practiceVideoDownloadRecordDB.contentId = contentId
        DBManager.getInstance(mContext)
            .getDaoSession(mContext)!!.practiceVideoDownloadRecordDBDao!!.insert(practiceVideoDownloadRecordDB)
    }

    /**
     * Records a download by TPO name and practice type; like the overload above, it inserts
     * without checking for an existing record.
     */
    fun saveVideoRecord(tpoName: String, practiceType: Int) {
        val practiceVideoDownloadRecordDB = PracticeVideoDownloadRecordDB()
        practiceVideoDownloadRecordDB.tpoName = tpoName
        practiceVideoDownloadRecordDB.practiceType = practiceType
        DBManager.getInstance(mContext)
            .getDaoSession(mContext)!!.practiceVideoDownloadRecordDBDao!!.insert(practiceVideoDownloadRecordDB)
    }

    /**
     * An upsert keyed on the account uid and the sdk string: an existing row has only its
     * lastPosition changed, otherwise the new record is inserted. For example, calls with "sdkA"
     * at 30 and then at 90 leave one row holding 90.
     */
    fun setVideoPlay(sdk: String, position: Int) {
        val record = VideoRecord()
        record.uid = Account.getUid().toString()
        record.lastPosition = position
        record.videoSdk = sdk
        val list = DBManager.getInstance(mContext).getDaoSession(mContext)?.videoRecordDao
                ?.queryBuilder()
                ?.where(VideoRecordDao.Properties.Uid.eq(record.uid), VideoRecordDao.Properties.VideoSdk.eq(record.videoSdk))
                ?.limit(1)
                ?.list()
        if (null != list && list.size > 0) {
            val r = list[0]
            r.lastPosition = position
            DBManager.getInstance(mContext).getDaoSession(mContext)?.videoRecordDao?.update(r)
        } else {
            DBManager.getInstance(mContext).getDaoSession(mContext)?.videoRecordDao?.insert(record)
        }

    }

    /**
     * Returns the stored position for the current uid and sdk, or 0 when nothing is stored or the
     * session is unavailable.
     */
    fun getVideoPosition(sdk: String): Int {
        val list = DBManager.getInstance(mContext).getDaoSession(mContext)?.videoRecordDao
                ?.queryBuilder()
                ?.where(VideoRecordDao.Properties.Uid.eq(Account.getUid().toString()), VideoRecordDao.Properties.VideoSdk.eq(sdk))
                ?.limit(1)
                ?.list()
        return if (null != list && list.size > 0) {
            list[0].lastPosition
        } else {
            0
        }
    }

    /**
     * 添加接收到的推送
     */
    fun addPushData(pushData: PushData) {
        // status is set to 1 on the passed object before the insert; insert failures are only
        // printed.
        pushData.status = 1
        try {
            val id = DBManager.getInstance(mContext).getDaoSession(mContext)?.pushDataDao?.insert(pushData)
            LogUtil.e("测试测试：插入通知受影响的id$id")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取所有推送
     */
    fun getAllPushData(): MutableList<PushData>? {
        // All push records, newest Mid first; null when the session or DAO is unavailable.
        return DBManager.getInstance(mContext).getDaoSession(mContext)?.pushDataDao?.queryBuilder()
            ?.orderDesc(PushDataDao.Properties.Mid)?.list()
    }

}
