/*
 * Builds the data behind the practice screens from the local question database: filter menus,
 * ordered question lists grouped under TPO titles, reading and listening passages with their
 * questions, and per-user practice history records. Most methods are thin static wrappers that
 * pass type codes and fixed content codes to DBQueryHelper. The rest query greenDAO sessions
 * through DBManager directly. The practice type numbers 38, 102, 150 and 187 pick the branch in
 * several methods, and history records move from isBreak 1 (open) to isBreak 2 (closed) between
 * getRecordIdInHistory and saveHistory.
 */
package io.dcloud.H58E83894.data.make.practice.datahelper;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import io.dcloud.H58E83894.ToeflApplication;
import io.dcloud.H58E83894.data.TopicBean;
import io.dcloud.H58E83894.data.make.SentenceData;
import io.dcloud.H58E83894.data.make.measure.AnswerItem;
import io.dcloud.H58E83894.data.make.practice.IndependentSpokenData;
import io.dcloud.H58E83894.data.make.practice.OrderPracticeBodyBean;
import io.dcloud.H58E83894.data.make.practice.OrderPracticeTitleBean;
import io.dcloud.H58E83894.data.make.practice.PracticeDoStatistics;
import io.dcloud.H58E83894.data.make.practice.PraticeOrderQuestionFilterBean;
import io.dcloud.H58E83894.data.make.practice.TopicCollectionData;
import io.dcloud.H58E83894.data.make.practice.read.PracticeReadData;
import io.dcloud.H58E83894.data.make.practice.read.PracticeReadQuestionData;
import io.dcloud.H58E83894.data.make.practice.read.ReadPracticeHomeData;
import io.dcloud.H58E83894.data.question.X2CateGory;
import io.dcloud.H58E83894.data.question.X2Content;
import io.dcloud.H58E83894.data.question.X2ContentExtend;
import io.dcloud.H58E83894.data.question.X2History;
import io.dcloud.H58E83894.data.question.X2UserAnswer;
import io.dcloud.H58E83894.db.DBManager;
import io.dcloud.H58E83894.db.DBQueryHelper;
import io.dcloud.H58E83894.db.greendao.X2ContentDao;
import io.dcloud.H58E83894.db.greendao.X2HistoryDao;
import io.dcloud.H58E83894.db.greendao.X2UserAnswerDao;
import io.dcloud.H58E83894.factory.persistence.Account;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PracticeDataHelper {

    private static final String TAG = "PracticeDataHelper";

    /**
     * Option letters are taken by position, so index 0 is "A". The list holds 20 letters, so any
     * caller that asks for an index of 20 or more throws IndexOutOfBoundsException.
     */
    private static final List<String> getOption = Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T");

    //新版考试分类id
    private static int topic_read = 775;
    private static int topic_listen = 728;
    private static int topic_write = 851;
    private static int topic_speak = 814;

    //旧版考试分类id
    private static int topic_read_old = 466;
    private static int topic_listen_old = 515;
    private static int topic_write_old = 589;
    private static int topic_speak_old = 287;

    //新版分类id
    private static String easy = "450,502,540,585,727,790,823,858";
    private static String normal = "451,503,541,586,726,789,822,857";
    private static String difficult = "452,504,542,587,725,788,821,856";


    /**
     * (tpo type) 5全部 6TPO1-10 7TPO11-20 8TPO21-30 9TPO31-40 16TPO41-50
     */
    public static List<PraticeOrderQuestionFilterBean> getOrderTPO() {
        // The second constructor argument is the tpo type code that getOrderIds maps to a TPO
        // number range, and the third is left 0. The ranges are listed newest first, after the
        // "all" entry.
        List<PraticeOrderQuestionFilterBean> mList = new ArrayList<>();
        mList.add(new PraticeOrderQuestionFilterBean("全部顺序", 5, 0));
        mList.add(new PraticeOrderQuestionFilterBean("TPO50-41", 16, 0));
        mList.add(new PraticeOrderQuestionFilterBean("TPO40-31", 9, 0));
        mList.add(new PraticeOrderQuestionFilterBean("TPO30-21", 8, 0));
        mList.add(new PraticeOrderQuestionFilterBean("TPO20-11", 7, 0));
        mList.add(new PraticeOrderQuestionFilterBean("TPO10-01", 6, 0));
        return mList;
    }

    /**
     * (mark type) 1全部 2难 3中 4易
     */
    public static List<PraticeOrderQuestionFilterBean> getOrderMark() {
        // Only the third argument is set here, with the tpo code left 0. Values 2, 3 and 4 match
        // what stringDiffChangeInt returns for hard, medium and easy, and 1 is the value
        // getOrderListAll treats as "no difficulty filter".
        List<PraticeOrderQuestionFilterBean> mList = new ArrayList<>();
        mList.add(new PraticeOrderQuestionFilterBean("全部难度", 0, 1));
        mList.add(new PraticeOrderQuestionFilterBean("难", 0, 2));
        mList.add(new PraticeOrderQuestionFilterBean("中", 0, 3));
        mList.add(new PraticeOrderQuestionFilterBean("易", 0, 4));
        return mList;
    }


    /**
     * 通过条件获取pid
     * @param tpoType queryTpoLevel
     * @param type queryPracticeType
     * @return pid
     */
    private static String getOrderIds(int tpoType, int type) {
        // Turns a tpo type code into an inclusive TPO number range, for example 9 gives 31 to 40
        // and 5 gives 1 to 50. Any unknown code passes 0 to 0 to getTpoPid, so what comes back for
        // it depends on that query.
        int start, end;
        switch (tpoType) {
            case 5:
                start = 1;
                end = 50;
                break;
            case 16:
                start = 41;
                end = 50;
                break;
            case 9:
                start = 31;
                end = 40;
                break;
            case 8:
                start = 21;
                end = 30;
                break;
            case 7:
                start = 11;
                end = 20;
                break;
            case 6:
                start = 1;
                end = 10;
                break;
            default:
                start = 0;
                end = 0;
                break;
        }

        return DBQueryHelper.INSTANCE.getTpoPid(type, start, end);
    }

    /** order practice data
     * 按每个系列显示数据
     * @param tpoType queryTpoLevel
     * @param difficulty1（全部： 1、按难度）2(难)3（中）4（易）
     * @param type queryPracticeType
     */
    public static List<MultiItemEntity> getOrderListAll(int tpoType, int difficulty1, int type, int listSize) {
        // The ids from getOrderIds and the practice type select the rows, and listSize is passed
        // to the query unchanged.
        String orderIds = getOrderIds(tpoType, type);
        List<X2Content> listData = DBQueryHelper.INSTANCE.queryOrderQuestionList(orderIds, type, listSize);
        List<MultiItemEntity> list = new ArrayList<>();

        // titlePosition is the 1-based position of the current row within its TPO title group, and
        // it is written onto each body bean. recordTpoTitle records which labels already have a
        // title, and topicTitleBean always points at the most recently created title.
        int titlePosition = 0;
        List<String> recordTpoTitle = new ArrayList<>();
        OrderPracticeTitleBean topicTitleBean = null;

        for (X2Content listDatum : listData) {
            int difficult = stringDiffChangeInt(listDatum.getDifficultyLabel());
            // A difficulty1 of 1 keeps every row. Any other value keeps only rows whose converted
            // label equals it, so with difficulty1 = 2 a row labelled "Easy" (converted to 4) is
            // skipped before any title is created for it.
            if (difficult != difficulty1 && difficulty1 != 1) {
                continue;
            }
            // 初始化文件
            List<String> fileList = new ArrayList<>();

            // Completion counts start at zero and are filled below only for types 38 and 187.
            OrderPracticeBodyBean bodyBean = new OrderPracticeBodyBean(listDatum.getId(), listDatum.getCatId(), listDatum.getName(), difficult, listDatum.getTitle(), listDatum.getTopicLabel(), type == 38, listDatum.getQuestionCount(), false, 0, 0, 0, type);
            if (type == 38) {
                // For type 38, getRecentRecord's counts are read with no null check, and the file
                // lookup uses the content id followed by its question ids as one comma-joined
                // string.
                PracticeDoStatistics bean = DBQueryHelper.INSTANCE.getRecentRecord(listDatum.getId());
                // 提醒总数（所有的子题都包括）
                bodyBean.setQuestionFinishCount(bean.getAllNum());
                // 正确数目
                bodyBean.setQuestionTrueCount(bean.getCorrectNum());
                bodyBean.setQuestionIds(listDatum.getQuestionIds());
                String ids = listDatum.getId() + "," + bodyBean.getQuestionIds();
                // 获取文件
                fileList.addAll(DBQueryHelper.INSTANCE.getListenMP3ResourceById(ids));
                bodyBean.setListenCarefullyCount(DBQueryHelper.INSTANCE.getListenPlayNum(bodyBean.getId()));

            } else if (type == 187) {
                PracticeDoStatistics bean = DBQueryHelper.INSTANCE.getRecentRecord(listDatum.getId());
                // 提醒总数（所有的子题都包括）
                bodyBean.setQuestionFinishCount(bean.getAllNum());
                // 正确数目
                bodyBean.setQuestionTrueCount(bean.getCorrectNum());
                bodyBean.setQuestionIds(listDatum.getQuestionIds());
            }
            // ** 说/写的文件 **
            else if (type == 102) {
                // Spoken files are looked up by the content id together with three quoted content
                // codes joined into one SQL-style list.
                fileList.addAll(DBQueryHelper.INSTANCE.selectSopkenMp3ResoursById(listDatum.getId().toString(), "'99b3cc02b18ec45447bd9fd59f1cd655',"
                        + "'e4dd05210147f22f9da9bdfcb1c0c562',"
                        + "'61f13913003193ea19e7e1271bca2752'"));

            } else if (type == 150) {
                fileList.addAll(DBQueryHelper.INSTANCE.getListenMP3ResourceById(listDatum.getId().toString()));
            }

            // The first row with a new TPO label creates a title entry placed ahead of that row's
            // body. Later rows with the same label join the title they belong to. For example,
            // labels TPO1, TPO1, TPO2 produce Title(TPO1), body 1, body 2, Title(TPO2), body 1.
            if (!recordTpoTitle.contains(listDatum.getTpoLabel())) {
                recordTpoTitle.add(listDatum.getTpoLabel());
                // The title starts with this row's file list, which is the same list object given
                // to this row's body bean further down.
                topicTitleBean = new OrderPracticeTitleBean(listDatum.getTpoLabel(), 1, true, listDatum.getCatId());
                if (type == 38) {
                    topicTitleBean.setQuestionIds(listDatum.getQuestionIds());
                } else if (type == 102 || type == 150) {
                    topicTitleBean.setQuestionIds(listDatum.getId().toString());
                }
                topicTitleBean.setPracticeType(type);
                // 设置听力文件
                topicTitleBean.setListenFile(fileList);

                list.add(topicTitleBean);
                titlePosition = 1;
            } else {
                // Rows are merged only into the latest title. If a repeated label is not that
                // title's label, nothing is merged, and titlePosition keeps its previous value.
                OrderPracticeTitleBean targetTitleBean = (OrderPracticeTitleBean) list.get(list.indexOf(topicTitleBean));
                if (listDatum.getTpoLabel().equals(targetTitleBean.getTitle())) {
                    targetTitleBean.setSeriesCount(targetTitleBean.getSeriesCount() + 1);
                    titlePosition = targetTitleBean.getSeriesCount();
                    // 重新构造另外一个对象，防止对象相同时会出现错误。
                    List<String> targetTilteListenFile = new ArrayList<>(targetTitleBean.getListenFile());
                    if (type == 38) {
                        targetTitleBean.setQuestionIds(targetTitleBean.getQuestionIds() + "," + listDatum.getQuestionIds());
                        // 所有的听力文件都加进去
                        targetTilteListenFile.addAll(fileList);

                    } else if (type == 102 || type == 150) {
                        // 追加当前题目ID
                        targetTitleBean.setQuestionIds(topicTitleBean.getQuestionIds() + "," + listDatum.getId().toString());
                        // 将记录文件添加为总集
                        targetTilteListenFile.addAll(fileList);
                    }

                    targetTitleBean.setListenFile(targetTilteListenFile);
                }
            }
            // 记录当前所属标题
            bodyBean.setTpoLabel(listDatum.getTpoLabel());
            // init 听力文件
            bodyBean.setListenFile(fileList);
            // 记录当前所属顺位
            bodyBean.setBelongSeriesPosition(titlePosition);
            list.add(bodyBean);
        }
        return list;
    }


    /**
     * 转换题目的难易度
     * easy = 4
     * normal = 3
     * difficult = 2
     * 其他 = 1
     */
    public static int stringDiffChangeInt(String difficult) {
        // Null and empty labels count as easy (4), while any non-empty label that matches none of
        // the English or Chinese names falls through to 1.
        if (!TextUtils.isEmpty(difficult)) {
            switch (difficult) {
                case "Easy":
                case "易":
                    return 4;
                case "Normal":
                case "中":
                    return 3;
                case "Difficult":
                case "难":
                    return 2;
            }
        } else {
            return 4;
        }
        return 1;
    }

    /**
     * 获取题目的内容
     *
     * @param contentId contentId
     */
    public static PracticeReadData getReadContent(int contentId, int recordId) {
        // The title comes from the first extend row whose title is non-empty. For each of the two
        // matched codes a later row overwrites an earlier one, so the last match wins.
        PracticeReadData data = new PracticeReadData();

        List<X2ContentExtend> list = DBQueryHelper.INSTANCE.getReadContentByContentId(contentId);
        for (X2ContentExtend bean : list) {
            if (TextUtils.isEmpty(data.getTitle())) {
                data.setTitle(bean.getContentTitle());
            }
            if (bean.getCode().equals("32cc8e6f27caf3fdf26e8cfd4e7b4433")) {
                data.setReadContent(bean.getContent());
                data.setContentId(bean.getContentId());
            } else if (bean.getCode().equals("b34abe997968ee9a0852814db839f75e")) {
                data.setReadContentCn(bean.getContent());
            }
        }
        // ** 根据题目ID 获取问题ID集合 **
        LogUtils.dTag(TAG,"问题集合",contentId);
        data.setIds(DBQueryHelper.INSTANCE.getReadQuestionIdsByContentId(contentId));
        // A recordId of 0 means no history record, so the timing statistics are left unset.
        if (recordId != 0) {
            //获取提醒
            data.setDoStatistics(DBQueryHelper.INSTANCE.getPracticeUserTime(recordId));
        }
        return data;
    }

    /**
     * 根据questionId 获取一个问题数据
     *
     * @param questionId questionId
     */
    public static PracticeReadQuestionData getReadQuestionById(int questionId, int recordId) {
        LogUtils.dTag(TAG, "questionId==" + questionId);
        LogUtils.dTag(TAG, "recordId==" + recordId);
        return DBQueryHelper.INSTANCE.getReadQuestionById(questionId, recordId);
    }

    /**
     * 根据questionId 获取一个问题数据
     *
     * @param questionId 获取听力题目
     */
    public static PracticeReadQuestionData getListenQuestionById(int questionId, int recordId) {
        LogUtils.dTag(TAG, "questionId==" + questionId);
        return DBQueryHelper.INSTANCE.getListenQuestionById(questionId, recordId);
    }

    /**
     * 处理选项
     */
    public static List<AnswerItem> deadOption(String option) {
        // Literal backslash-n sequences in the stored text become real CRLF breaks before
        // splitting on "\n". The trim then drops the leftover "\r", and the replace strips any
        // literal backslash-r.
        String lineSeparator = "\r\n";
        List<AnswerItem> answerItemList = new ArrayList<>();
        option = option.replace("\\n", lineSeparator);
        String[] strOtion = option.split("\n");
        for (int i = 0; i < strOtion.length; i++) {
            if (!TextUtils.isEmpty(strOtion[i].trim())) {
                // The letter is taken from the raw line index, not from a count of kept lines, so
                // blank lines use up letters. For example, "x\n\ny" gives A for "x" and C for "y".
                answerItemList.add(new AnswerItem(getOption.get(i), strOtion[i].trim().replace("\\r", "")));
            }
        }
        return answerItemList;
    }

    /**
     * 处理固定四个选项内容
     */
    public static List<AnswerItem> deadInsertOption() {
        // Always returns A through D labelled "Position 1" to "Position 4", independent of any
        // stored question.
        List<AnswerItem> answerItemList = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            answerItemList.add(new AnswerItem(getOption.get(i), "Position " + (i + 1)));
        }
        return answerItemList;
    }

    /**
     * 获取分类内容
     *
     * @param pType pType
     */
    public static List<X2CateGory> getTopicClassification(int pType) {
        // Category roots come from the old-version ids: 38 maps to listening, 150 to writing, 102
        // to speaking, and every other type, including reading, uses the old reading id.
        int constant = topic_read_old;
        switch (pType) {
            // 听
            case 38:
                constant = topic_listen_old;
                break;
            case 150:
                constant = topic_write_old;
                break;
            case 102:
                constant = topic_speak_old;
                break;
            default:
                break;
        }

        return DBQueryHelper.INSTANCE.queryTopicClassification(constant);
    }

    /**
     * 获取子分类内容和数量
     */
    public static List<TopicBean> getChildTopicTitleAndNum(int pid) {
        return DBQueryHelper.INSTANCE.queryChildTopicClassificationTitleAndNum(pid);
    }

    /**
     * 获取子分类内容和数量(听力)
     */
    public static List<TopicBean> getChildTopicTitleAndNumForListen(int pid) {
        return DBQueryHelper.INSTANCE.queryChildTopicClassificationTitleAndNumForListen(pid);
    }

    /**
     * Finds the newest history row (highest id) that is open (isBreak 1), has recordType 3,
     * belongs to the current user and has this test id. Returns its id, or 0 when none exists.
     */
    private static int queryRecordIdInHistory(int pid) {
        List<X2History> list = DBManager.Companion.getInstance().getDaoSession(ToeflApplication.getInstance()).getX2HistoryDao().queryBuilder()
                .where(X2HistoryDao.Properties.TestId.eq(pid), X2HistoryDao.Properties.UserId.eq(Account.getUserId()), X2HistoryDao.Properties.IsBreak.eq(1),
                        X2HistoryDao.Properties.RecordType.eq(3))
                .orderDesc(X2HistoryDao.Properties.Id)
                .limit(1)
                .list();
        // 根据答题操作记录相关表 获取新答题内容的ID
        if (list != null && list.size() == 1) {
            return list.get(0).getId().intValue();
        }
        return 0;
    }


    public static int getRecordIdInHistory(int pid) {
        // If there is no open record, one is inserted with matching fields and then looked up
        // again with the same query, so the returned id is the one the database generated. Start
        // and end times are Unix seconds and begin equal.
        int x2_history_id = queryRecordIdInHistory(pid);
        if (x2_history_id == 0) {
            X2History history = new X2History();
            history.setTestId(pid);
            history.setRecordType(3);
            history.setIsBreak(1);
            history.setTestType("Practice");
            history.setSource("App");
            history.setUserId(Account.getUserId());
            history.setStartTime(System.currentTimeMillis() / 1000);
            history.setEndTime(history.getStartTime());
            DBManager.Companion.getInstance().getDaoSession(ToeflApplication.getInstance()).insert(history);
            x2_history_id = queryRecordIdInHistory(pid);
        }
        return x2_history_id;
    }

    public static int getLastQuestionId(int pid, int historyId) {
        // Finds the answer row with the highest content id for this user, pid and history record,
        // and returns its content id, or 0 when the user has not answered anything in that record
        // yet.
        X2UserAnswer list = DBManager.Companion.getInstance().getDaoSession(ToeflApplication.getInstance()).getX2UserAnswerDao().queryBuilder()
                .where(X2UserAnswerDao.Properties.UserId.eq(Account.getUserId()), X2UserAnswerDao.Properties.Pid.eq(pid),X2UserAnswerDao.Properties.RecordId.eq(historyId))
                .orderDesc(X2UserAnswerDao.Properties.ContentId)
                .limit(1)
                .unique();

        if (list == null) {
            return 0;
        }
        return list.getContentId();
    }

    /**
     * 单道题目列表查询
     */
    public static List<TopicCollectionData> getTopicCollection(int pid, int practiceType, int limit) {
        Log.e(TAG, "getTopicCollection:typeId =" + pid + ",courseType=" + practiceType);
        // Each practice type passes its own three content codes: listening and writing repeat one
        // code three times, speaking uses three different codes, and type 187 passes empty codes.
        // The boolean argument is true only for listening. Unknown types get an empty list.
        switch (practiceType) {
            // 听
            case 38:
                return DBQueryHelper.INSTANCE.getTopicCollectionByGroupId(pid, "99b3cc02b18ec45447bd9fd59f1cd655", "99b3cc02b18ec45447bd9fd59f1cd655", "99b3cc02b18ec45447bd9fd59f1cd655", true, limit);
            case 102:// 说
                return DBQueryHelper.INSTANCE.getTopicCollectionByGroupId(pid, "99b3cc02b18ec45447bd9fd59f1cd655", "e4dd05210147f22f9da9bdfcb1c0c562", "61f13913003193ea19e7e1271bca2752", false, limit);
            case 150:// 写
                return DBQueryHelper.INSTANCE.getTopicCollectionByGroupId(pid, "99b3cc02b18ec45447bd9fd59f1cd655", "99b3cc02b18ec45447bd9fd59f1cd655", "99b3cc02b18ec45447bd9fd59f1cd655", false, limit);
            case 187:
                return DBQueryHelper.INSTANCE.getTopicCollectionByGroupId(pid, "", "", "", false, limit);
        }
        return new ArrayList<>();
    }

    public static void saveHistory(int pid) {
        // The parameter is matched against the history row's own Id, not its test id. Setting
        // isBreak to 2 closes the record, so queryRecordIdInHistory stops returning it and the
        // next getRecordIdInHistory call creates a fresh one.
        List<X2History> list = DBManager.Companion.getInstance().getDaoSession(ToeflApplication.getInstance()).getX2HistoryDao().queryBuilder()
                .where(X2HistoryDao.Properties.Id.eq(pid))
                .limit(1)
                .list();
        if (list != null && list.size() > 0) {
            X2History history = list.get(0);
            history.setIsBreak(2);
            history.setEndTime(System.currentTimeMillis() / 1000);
            // 更新
            DBManager.Companion.getInstance().getDaoSession(ToeflApplication.getInstance()).getX2HistoryDao().update(history);
        }
    }


    /**
     * 获取题目的内容
     *
     * @param contentId contentId
     */
    public static PracticeReadData getListenContent(int contentId, int recordId) {
        // This follows getReadContent, but the code that getReadContent stores as the translation
        // is used here as the main text, a different code supplies the translation, and a third
        // supplies the listening file.
        PracticeReadData data = new PracticeReadData();

        List<X2ContentExtend> list = DBQueryHelper.INSTANCE.getReadContentByContentId(contentId);
        for (X2ContentExtend bean : list) {
            if (TextUtils.isEmpty(data.getTitle())) {
                data.setTitle(bean.getContentTitle());
            }
            if (bean.getCode().equals("b34abe997968ee9a0852814db839f75e")) {
                data.setReadContent(bean.getContent());
                data.setContentId(bean.getContentId());
            } else if (bean.getCode().equals("11d2dfb57c8f47e7475da15edfcb7eeb")) {
                data.setReadContentCn(bean.getContent());
            } else if (bean.getCode().equals("99b3cc02b18ec45447bd9fd59f1cd655")) {//听力文件
                data.setListenFile(bean.getContent());
            }
        }
        // ** 根据题目ID 获取问题ID集合 **
        data.setIds(DBQueryHelper.INSTANCE.getListenQuestionIdsByContentId(contentId));

        // The image path comes from the X2Content row whose id equals contentId, and it stays
        // unset when no such row exists.
        List<X2Content> x2Contents = DBManager.Companion.getInstance().getDaoSession(ToeflApplication.getInstance()).getX2ContentDao().queryBuilder()
                .where(X2ContentDao.Properties.Id.eq(contentId)).limit(1).list();
        if (x2Contents != null && x2Contents.size() > 0) {
            data.setImagePath(x2Contents.get(0).getImage());
        }

        if (recordId != 0) {
            //获取提醒
            data.setDoStatistics(DBQueryHelper.INSTANCE.getPracticeUserTime(recordId));
        }
        return data;
    }


    /**
     * 获取录音详细内容
     *
     * @param contentId 题目的ID
     */
    public static List<SentenceData> getListenPositionContent(int contentId) {
        List<String> contentList = new ArrayList<>();
        List<String> cnContentList = new ArrayList<>();
        List<String> audioTimeList = new ArrayList<>();

        // Extend rows are split by code into three parallel lists: English sentences, Chinese
        // sentences and audio durations. The i-th entries of each list are then paired into one
        // sentence.
        List<X2ContentExtend> list = DBQueryHelper.INSTANCE.getListenPositionList(contentId);

        // 内容（cnContent） audio_time:录音时间，单位秒，精确到毫秒，例如：15.830（录音时长为15秒830毫秒）
        for (X2ContentExtend bean : list) {
            if (bean.getCode().equals("b34abe997968ee9a0852814db839f75e")) {
                contentList.add(bean.getContent());
            } else if (bean.getCode().equals("11d2dfb57c8f47e7475da15edfcb7eeb")) {
                cnContentList.add(bean.getContent());
            } else if (bean.getCode().equals("c8cc4bd99d4fcfcdfd5673bd635b5bcd")) {
                audioTimeList.add(bean.getContent());
            }
        }
        Double startTime = 0.0;
        List<SentenceData> dataList = new ArrayList<>();
        // The loop length comes from the Chinese list, so the other two lists need at least as
        // many entries or get() throws. A duration that is not a valid number makes parseDouble
        // throw.
        for (int i = 0; i < cnContentList.size(); i++) {
            SentenceData data = new SentenceData();
            data.setContent(contentList.get(i));
            data.setCnSentence(cnContentList.get(i));
            // Each sentence starts where the previous one ended. With durations "15.830" and
            // "10.2" the start times are "0.0" and "15.83", because they are running sums
            // formatted through Double's string form.
            data.setStart_time(startTime + "");
            data.setAudio_time(audioTimeList.get(i));
            startTime += Double.parseDouble(data.getAudio_time());
            dataList.add(data);
        }
        return dataList;
    }

    public static List<TopicCollectionData> getSpokenGoldenList(int page) {
        Log.e(TAG, "getSpokenGoldenList:page= " + page);
        return DBQueryHelper.INSTANCE.selectGoldenSpokenByPage(page);
    }


    /**
     * “回看上次结果页面”预处理
     *
     * @param contentId  contentId
     * @param actionType actionType
     */
    public static ReadPracticeHomeData getReadOrListenResult(int contentId, int actionType) {
        ReadPracticeHomeData readPracticeHomeData = new ReadPracticeHomeData();
        // 为true时，页面显示则为“回看上次结果”
        readPracticeHomeData.setBreak(queryRecordIdInHistory(contentId) == 0 ? false : true);
        // Previous answers are loaded by content id and actionType, independent of the flag set
        // above.
        readPracticeHomeData.setResultData(DBQueryHelper.INSTANCE.getReadAndListenResultByContentId(contentId, actionType));
        return readPracticeHomeData;
    }


    /**
     * 查询上次做题结果(Reading\Listening)
     */
    public static List<X2UserAnswer> getReadOrListenResultByRecordId(int contentId) {
        return DBQueryHelper.INSTANCE.getReadAndListenResultByRecordId(contentId);
    }

    /**
     * 口语上次做题结果
     */
    public static IndependentSpokenData getDoSpokenProblemInfoByContentId(int contentId) {

        Log.e(TAG, "getDoSpokenProblemInfoByContentId: 查询id" + contentId);
        return DBQueryHelper.INSTANCE.getDoSpokenProblemInfoByContentId(contentId);
    }


}
