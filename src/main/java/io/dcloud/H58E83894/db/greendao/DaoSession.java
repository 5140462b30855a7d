/*
 * Builds, for one session, a DAO for each of the twelve tables that DaoMaster registers. Each
 * config is copied out of DaoMaster's map, given the session's identity scope, handed to its DAO,
 * and then the DAO is tied to the entity class it stores. The result is a fixed set of final DAOs
 * shared by everything that uses this session, and any entity cache lives in this session's
 * configs rather than across sessions. Callers get a session from DaoMaster.newSession and reach
 * the DAOs through the getters.
 */
package io.dcloud.H58E83894.db.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import io.dcloud.H58E83894.data.VideoRecord;
import io.dcloud.H58E83894.data.question.PracticeVideoDownloadRecordDB;
import io.dcloud.H58E83894.data.question.QuestionWriteDeftData;
import io.dcloud.H58E83894.data.question.X2CateGory;
import io.dcloud.H58E83894.data.question.X2CateGoryContent;
import io.dcloud.H58E83894.data.question.X2Content;
import io.dcloud.H58E83894.data.question.X2ContentExtend;
import io.dcloud.H58E83894.data.question.X2ExtentData;
import io.dcloud.H58E83894.data.question.X2History;
import io.dcloud.H58E83894.data.question.X2UserAnswer;
import io.dcloud.H58E83894.data.question.X2UserDiscuss;
import io.dcloud.H58E83894.jpush.PushData;

/**
 * Holds one DAO per table of the question bank and the user's local records.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Private copies of the master configs; each carries this session's own identity scope, if
     * any, for its table.
     */
    private final DaoConfig x2UserAnswerDaoConfig;
    private final DaoConfig x2UserDiscussDaoConfig;
    private final DaoConfig x2HistoryDaoConfig;
    private final DaoConfig x2ContentDaoConfig;
    private final DaoConfig x2CateGoryDaoConfig;
    private final DaoConfig x2CateGoryContentDaoConfig;
    private final DaoConfig x2ContentExtendDaoConfig;
    private final DaoConfig x2ExtentDataDaoConfig;
    private final DaoConfig questionWriteDeftDataDaoConfig;
    private final DaoConfig videoRecordDaoConfig;
    private final DaoConfig pushDataDaoConfig;
    private final DaoConfig practiceVideoDownloadRecordDBDaoConfig;

    private final X2UserAnswerDao x2UserAnswerDao;
    private final X2UserDiscussDao x2UserDiscussDao;
    private final X2HistoryDao x2HistoryDao;
    private final X2ContentDao x2ContentDao;
    private final X2CateGoryDao x2CateGoryDao;
    private final X2CateGoryContentDao x2CateGoryContentDao;
    private final X2ContentExtendDao x2ContentExtendDao;
    private final X2ExtentDataDao x2ExtentDataDao;
    private final QuestionWriteDeftDataDao questionWriteDeftDataDao;
    private final VideoRecordDao videoRecordDao;
    private final PushDataDao pushDataDao;
    private final PracticeVideoDownloadRecordDBDao practiceVideoDownloadRecordDBDao;

    /**
     * daoConfigMap must hold a config for every DAO class used below, as DaoMaster's constructor
     * registers; a missing entry fails at get(...).clone().
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Every DAO made below works on this same Database, the one DaoMaster holds.
        super(db);

        // Cloning leaves the master config shared and unchanged, so two sessions never share an
        // identity scope and setting this session's scope affects no other.
        x2UserAnswerDaoConfig = daoConfigMap.get(X2UserAnswerDao.class).clone();
        // With IdentityScopeType.Session this sets up a cache keyed by primary key; with None the
        // config gets no cache, so each read builds a new entity.
        x2UserAnswerDaoConfig.initIdentityScope(type);

        x2UserDiscussDaoConfig = daoConfigMap.get(X2UserDiscussDao.class).clone();
        x2UserDiscussDaoConfig.initIdentityScope(type);

        x2HistoryDaoConfig = daoConfigMap.get(X2HistoryDao.class).clone();
        x2HistoryDaoConfig.initIdentityScope(type);

        x2ContentDaoConfig = daoConfigMap.get(X2ContentDao.class).clone();
        x2ContentDaoConfig.initIdentityScope(type);

        x2CateGoryDaoConfig = daoConfigMap.get(X2CateGoryDao.class).clone();
        x2CateGoryDaoConfig.initIdentityScope(type);

        x2CateGoryContentDaoConfig = daoConfigMap.get(X2CateGoryContentDao.class).clone();
        x2CateGoryContentDaoConfig.initIdentityScope(type);

        x2ContentExtendDaoConfig = daoConfigMap.get(X2ContentExtendDao.class).clone();
        x2ContentExtendDaoConfig.initIdentityScope(type);

        x2ExtentDataDaoConfig = daoConfigMap.get(X2ExtentDataDao.class).clone();
        x2ExtentDataDaoConfig.initIdentityScope(type);

        questionWriteDeftDataDaoConfig = daoConfigMap.get(QuestionWriteDeftDataDao.class).clone();
        questionWriteDeftDataDaoConfig.initIdentityScope(type);

        videoRecordDaoConfig = daoConfigMap.get(VideoRecordDao.class).clone();
        videoRecordDaoConfig.initIdentityScope(type);

        pushDataDaoConfig = daoConfigMap.get(PushDataDao.class).clone();
        pushDataDaoConfig.initIdentityScope(type);

        practiceVideoDownloadRecordDBDaoConfig = daoConfigMap.get(PracticeVideoDownloadRecordDBDao.class).clone();
        practiceVideoDownloadRecordDBDaoConfig.initIdentityScope(type);

        // The DAOs are built only after all configs are scoped, because each DAO keeps the config
        // it is given; passing this lets each DAO reach its session.
        x2UserAnswerDao = new X2UserAnswerDao(x2UserAnswerDaoConfig, this);
        x2UserDiscussDao = new X2UserDiscussDao(x2UserDiscussDaoConfig, this);
        x2HistoryDao = new X2HistoryDao(x2HistoryDaoConfig, this);
        x2ContentDao = new X2ContentDao(x2ContentDaoConfig, this);
        x2CateGoryDao = new X2CateGoryDao(x2CateGoryDaoConfig, this);
        x2CateGoryContentDao = new X2CateGoryContentDao(x2CateGoryContentDaoConfig, this);
        x2ContentExtendDao = new X2ContentExtendDao(x2ContentExtendDaoConfig, this);
        x2ExtentDataDao = new X2ExtentDataDao(x2ExtentDataDaoConfig, this);
        questionWriteDeftDataDao = new QuestionWriteDeftDataDao(questionWriteDeftDataDaoConfig, this);
        videoRecordDao = new VideoRecordDao(videoRecordDaoConfig, this);
        pushDataDao = new PushDataDao(pushDataDaoConfig, this);
        practiceVideoDownloadRecordDBDao = new PracticeVideoDownloadRecordDBDao(practiceVideoDownloadRecordDBDaoConfig, this);

        // Maps each entity class to its DAO, which lets AbstractDaoSession's generic calls such as
        // insert(entity) or load(Class, key) pick the DAO from the object's class; an entity class
        // not listed here cannot go through those calls.
        registerDao(X2UserAnswer.class, x2UserAnswerDao);
        registerDao(X2UserDiscuss.class, x2UserDiscussDao);
        registerDao(X2History.class, x2HistoryDao);
        registerDao(X2Content.class, x2ContentDao);
        registerDao(X2CateGory.class, x2CateGoryDao);
        registerDao(X2CateGoryContent.class, x2CateGoryContentDao);
        registerDao(X2ContentExtend.class, x2ContentExtendDao);
        registerDao(X2ExtentData.class, x2ExtentDataDao);
        registerDao(QuestionWriteDeftData.class, questionWriteDeftDataDao);
        registerDao(VideoRecord.class, videoRecordDao);
        registerDao(PushData.class, pushDataDao);
        registerDao(PracticeVideoDownloadRecordDB.class, practiceVideoDownloadRecordDBDao);
    }

    /**
     * Each getter returns the same DAO instance for the life of the session, since the fields are
     * final and set once in the constructor.
     */
    public X2UserAnswerDao getX2UserAnswerDao() {
        return x2UserAnswerDao;
    }

    public X2UserDiscussDao getX2UserDiscussDao() {
        return x2UserDiscussDao;
    }

    public X2HistoryDao getX2HistoryDao() {
        return x2HistoryDao;
    }

    public X2ContentDao getX2ContentDao() {
        return x2ContentDao;
    }

    public X2CateGoryDao getX2CateGoryDao() {
        return x2CateGoryDao;
    }

    public X2CateGoryContentDao getX2CateGoryContentDao() {
        return x2CateGoryContentDao;
    }

    public X2ContentExtendDao getX2ContentExtendDao() {
        return x2ContentExtendDao;
    }

    public X2ExtentDataDao getX2ExtentDataDao() {
        return x2ExtentDataDao;
    }

    public QuestionWriteDeftDataDao getQuestionWriteDeftDataDao() {
        return questionWriteDeftDataDao;
    }

    public VideoRecordDao getVideoRecordDao() {
        return videoRecordDao;
    }

    public PushDataDao getPushDataDao() {
        return pushDataDao;
    }

    public PracticeVideoDownloadRecordDBDao getPracticeVideoDownloadRecordDBDao() {
        return practiceVideoDownloadRecordDBDao;
    }

}
