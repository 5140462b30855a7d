/*
 * Reads and writes app settings in the private preferences file named by SP_NAME. Every access
 * goes through sp(), which looks the file up from CommonApplication.getInstance() on each call, so
 * there is no cached copy and a value written by one method is seen by the next read. Writes go
 * through the put helpers, which use apply(): the new value is in memory at once and reaches disk
 * in the background. Keys ending in an underscore are prefixes with an id or type appended, giving
 * one entry per item. Getters return a fixed default when a key was never written.
 */
package io.dcloud.H58E83894.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.privetix.http.api.HttpCookiesUtils;
import com.privetix.http.app.CommonApplication;

import io.dcloud.H58E83894.data.user.UserNewData;
import io.dcloud.H58E83894.data.word.PackInfoBean;
import io.dcloud.H58E83894.factory.persistence.Account;

import java.util.List;

/**
 * The app's settings: every value lives in one SharedPreferences file and reads back under the
 * same key after a restart.
 */
public class SharedPref {

    /**
     * Renaming this file or any key below makes the values already stored unreadable, since
     * lookups match the exact string.
     */
    private static final String SP_NAME = "toefl_setting";

    private static final String KEY_DATABASE_UPDATE_TIME = "KEY_DATABASE_UPDATE_TIME";
    private static final String KEY_FONT_SIZE = "KEY_FONT_SIZE";
    private static final String KEY_AGREE_PROTOCOL = "KEY_AGREE_PROTOCOL";
    private static final String KEY_FINISH_TODAY_PLAN = "KEY_FINISH_TODAY_PLAN";
    private static final String KEY_SHOW_REGISTER_REWARD = "KEY_SHOW_REGISTER_REWARD";
    private static final String KEY_STOP_SHOW_PRAISE = "KEY_STOP_SHOW_PRAISE";
    private static final String KEY_DEFAULT_ADDRESS_ID = "KEY_DEFAULT_ADDRESS_ID";
    private static final String KEY_LIVE_USER_SIG = "KEY_LIVE_USER_SIG";
    private static final String KEY_LOCAL_DB_VERSION = "KEY_LOCAL_DB_VERSION";
    /**
     * Prefix: discussion 42 is stored under KEY_DISCUSS_LIKED_TIME_42.
     */
    private static final String KEY_DISCUSS_LIKED_TIME = "KEY_DISCUSS_LIKED_TIME_";
    private static final String KEY_REGISTER_WECHAT = "KEY_REGISTER_WECHAT";
    private static final String KEY_ROUND_IMAGE_ID = "KEY_ROUND_IMAGE_ID";
    /**
     * Prefix: the topic key passed in is appended, so each topic type has its own entry.
     */
    private static final String KEY_TOPIC_QUESTION_ID = "KEY_TOPIC_QUESTION_ID_";
    private static final String KEY_WORD_CATEGORY_ID = "KEY_WORD_CATEGORY_ID";
    private static final String KEY_WORD_AUTO_PLAY = "KEY_WORD_AUTO_PLAY";
    private static final String KEY_WORD_SHOW_TRANSLATE = "KEY_WORD_SHOW_TRANSLATE";
    private static final String KEY_WORD_KEYBOARD_VOICE = "KEY_WORD_KEYBOARD_VOICE";
    private static final String KEY_WORD_PACK_INFO = "KEY_WORD_PACK_INFO";
    private static final String KEY_WORD_VOICE = "KEY_WORD_VOICE";
    private static final String KEY_DARK_MODEL = "KEY_DARK_MODEL";
    private static final String KEY_SAVE_ACCOUNT = "KEY_SAVE_ACCOUNT";
    private static final String KEY_SAVE_PASSWORD = "KEY_SAVE_PASSWORD";
    private static final String KEY_LOGIN_INFO = "KEY_LOGIN_INFO";
    private static final String KEY_NEW_SETTING_FUNCTION = "KEY_NEW_SETTING_FUNCTION";
    /**
     * Prefix: the question type number is appended, e.g. type 3 gives
     * KEY_ORDER_LAST_QUESTION_ID_3.
     */
    private static final String KEY_ORDER_LAST_QUESTION_ID = "KEY_ORDER_LAST_QUESTION_ID_";

    /**
     * Same value as WordSettingPop.VOICE_US.
     */
    private static final int VOICE_US = 1;

    private static SharedPreferences sp() {
        return CommonApplication.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Each helper opens its own editor and applies one value, so several calls in a row are
     * several separate writes.
     */
    private static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    private static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    private static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    /**
     * Gives "" when the key is absent. Reading a key that was stored as another type throws
     * ClassCastException.
     */
    public static String getString(String key) {
        return sp().getString(key, "");
    }

    public static void setString(String key, String value) {
        putString(key, value);
    }

    /**
     * The 0 default is autoboxed, so the returned Long is never null.
     */
    public static Long getLong(String key) {
        return sp().getLong(key, 0L);
    }

    public static void setLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    /**
     * Clears the request cookies when the user logs out.
     */
    public static void deleteCookie() {
        HttpCookiesUtils.setCookie("");
    }

    /**
     * When the question bank was last synced, in seconds; "0" when it never was.
     */
    public static String getDateBaseUpdateTime() {
        // The default is "0" rather than empty, so a caller parsing it as a number gets 0 before
        // any sync.
        return sp().getString(KEY_DATABASE_UPDATE_TIME, "0");
    }

    public static void setDateBaseUpdateTime(String time) {
        putString(KEY_DATABASE_UPDATE_TIME, time);
    }

    /**
     * How many sp are added to the original font size.
     */
    public static int getFontSize() {
        // The default 0 adds nothing, so the font stays at its original size.
        return sp().getInt(KEY_FONT_SIZE, 0);
    }

    public static void setFontSize(int size) {
        putInt(KEY_FONT_SIZE, size);
    }

    public static boolean getIsAgreeProtocol() {
        return sp().getBoolean(KEY_AGREE_PROTOCOL, false);
    }

    public static void setIsAgreeProtocol(boolean agree) {
        putBoolean(KEY_AGREE_PROTOCOL, agree);
    }

    public static boolean getIsFinishTodayPlan() {
        return sp().getBoolean(KEY_FINISH_TODAY_PLAN, false);
    }

    public static void setIsFinishTodayPlan(boolean finish) {
        putBoolean(KEY_FINISH_TODAY_PLAN, finish);
    }

    public static boolean getIsShowRegisterRewardDialog() {
        return sp().getBoolean(KEY_SHOW_REGISTER_REWARD, false);
    }

    public static void setIsShowRegisterRewardDialog(boolean show) {
        putBoolean(KEY_SHOW_REGISTER_REWARD, show);
    }

    public static void setIsStopShowPraiseDialog(boolean stop) {
        putBoolean(KEY_STOP_SHOW_PRAISE, stop);
    }

    /**
     * An empty string when there is no default address.
     */
    public static String getKeyDefaultAddressId() {
        return sp().getString(KEY_DEFAULT_ADDRESS_ID, "");
    }

    public static void setKeyDefaultAddressId(String id) {
        putString(KEY_DEFAULT_ADDRESS_ID, id);
    }

    public static String getLiveUserSig() {
        return sp().getString(KEY_LIVE_USER_SIG, "");
    }

    public static void setKeyLiveUserSig(String sig) {
        putString(KEY_LIVE_USER_SIG, sig);
    }

    /**
     * 0 means the question bank has not been copied from assets yet.
     */
    public static int getLocalDBVersion() {
        return sp().getInt(KEY_LOCAL_DB_VERSION, 0);
    }

    public static void setLocalDBVersion(int version) {
        putInt(KEY_LOCAL_DB_VERSION, version);
    }

    /**
     * When a discussion was liked, in seconds; an empty string when it never was.
     */
    public static String getQuestionDiscussLikedTime(long discussId) {
        return sp().getString(KEY_DISCUSS_LIKED_TIME + discussId, "");
    }

    /**
     * The WeChat id of the materials assistant; when none was stored on its own, the one
     * assigned to the current user.
     */
    public static String getRegisterWechat() {
        // A stored id wins; the current user's id is consulted only when that is empty.
        String weChat = sp().getString(KEY_REGISTER_WECHAT, "");
        if (TextUtils.isEmpty(weChat)) {
            UserNewData user = Account.getUser();
            // With no logged-in user, or no WeChat id on the user, the empty string read above is
            // returned.
            if (user != null && user.getWeChat() != null) {
                weChat = user.getWeChat();
            }
        }
        return weChat;
    }

    public static int getSicenceOrPartcRoundImageId() {
        return sp().getInt(KEY_ROUND_IMAGE_ID, 0);
    }

    public static void setSicenceOrPartcRoundImageId(int id) {
        putInt(KEY_ROUND_IMAGE_ID, id);
    }

    /**
     * The question id last opened for each topic type; 0 when there is none.
     */
    public static int getTopicQuestionId(String key) {
        return sp().getInt(KEY_TOPIC_QUESTION_ID + key, 0);
    }

    public static void setTopicQuestionId(String key, int contentId) {
        putInt(KEY_TOPIC_QUESTION_ID + key, contentId);
    }

    /**
     * The word pack being recited; an empty string until one is chosen.
     */
    public static String getWordCategoryId() {
        return sp().getString(KEY_WORD_CATEGORY_ID, "");
    }

    public static void setWordCategoryId(String categoryId) {
        putString(KEY_WORD_CATEGORY_ID, categoryId);
    }

    public static boolean getWordIsAutoPlay() {
        // Auto play, translation and keyboard sound all default to on until set to false.
        return sp().getBoolean(KEY_WORD_AUTO_PLAY, true);
    }

    public static void setWordIsAutoPlay(boolean autoPlay) {
        putBoolean(KEY_WORD_AUTO_PLAY, autoPlay);
    }

    public static boolean getWordIsShowTranlate() {
        return sp().getBoolean(KEY_WORD_SHOW_TRANSLATE, true);
    }

    public static void setWordIsShowTranlate(boolean show) {
        putBoolean(KEY_WORD_SHOW_TRANSLATE, show);
    }

    public static boolean getWordKeybordVoice() {
        return sp().getBoolean(KEY_WORD_KEYBOARD_VOICE, true);
    }

    public static void setWordKeybordVoice(boolean voice) {
        putBoolean(KEY_WORD_KEYBOARD_VOICE, voice);
    }

    /**
     * The word pack list fetched last; null when there is none.
     */
    public static List<PackInfoBean> getWordPackInfo() {
        // The list is stored as JSON text, and empty text is read back as null.
        String json = sp().getString(KEY_WORD_PACK_INFO, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // The TypeToken carries the element type, so Gson builds PackInfoBean objects instead of
        // generic maps.
        return new Gson().fromJson(json, new TypeToken<List<PackInfoBean>>() {
        }.getType());
    }

    public static void setWordPackInfo(List<PackInfoBean> list) {
        // A null list is stored as empty text. Otherwise JsonUtil writes the text that Gson reads
        // above, so both must agree on field names.
        putString(KEY_WORD_PACK_INFO, list == null ? "" : JsonUtil.toJson(list));
    }

    /**
     * The pronunciation: WordSettingPop.VOICE_US or VOICE_UK; American by default.
     */
    public static int getWordVoice() {
        return sp().getInt(KEY_WORD_VOICE, VOICE_US);
    }

    public static void setWordVoiceType(int voiceType) {
        putInt(KEY_WORD_VOICE, voiceType);
    }

    public static boolean isDarkModel() {
        return sp().getBoolean(KEY_DARK_MODEL, false);
    }

    public static void setDarkModel(boolean dark) {
        putBoolean(KEY_DARK_MODEL, dark);
    }

    public static void saveAccount(String account) {
        putString(KEY_SAVE_ACCOUNT, account);
    }

    public static void savePassword(String password) {
        // The stored text is what EncryptUtil.encrypt returned, not the password as given, so any
        // reader of this key must undo that step.
        putString(KEY_SAVE_PASSWORD, EncryptUtil.encrypt(password));
    }

    public static void saveLoginInfo(String loginInfoJson) {
        // The login info also passes through EncryptUtil.encrypt before it is stored.
        putString(KEY_LOGIN_INFO, EncryptUtil.encrypt(loginInfoJson));
    }

    public static void setNewSettingFunction(boolean used) {
        putBoolean(KEY_NEW_SETTING_FUNCTION, used);
    }

    /**
     * The last question id reached for each question type when practising in order.
     */
    public static void setOrderLastMakeQuestionId(int questionType, int questionId) {
        // Each question type keeps its own entry, so saving one type's position never overwrites
        // another's.
        putInt(KEY_ORDER_LAST_QUESTION_ID + questionType, questionId);
    }
}
