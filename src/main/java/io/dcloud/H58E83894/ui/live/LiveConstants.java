/*
 * Holds the live SDK app id and stores two long values through SharedPref: an online time under
 * one fixed key, and a pause time kept separately for each record id.
 */
package io.dcloud.H58E83894.ui.live;

import io.dcloud.H58E83894.utils.SharedPref;

public class LiveConstants {
    // Tencent Cloud SDKAppID placeholder
    public static int APPID =0;
    public static final String SP_LIVE_ONLINERIME ="SP_LIVE_ONLINERIME";
    public static void setLiveOnlineTime(Long onlineTime){
        SharedPref.setLong(SP_LIVE_ONLINERIME, onlineTime);
    }

    public static Long getLiveOnlineTime(){
        return SharedPref.getLong(SP_LIVE_ONLINERIME);
    }

    public static final String SP_LIVE_PLAG_LOG ="SP_LIVE_PLAG_LOG";
    public static void setLiveLogPauseTime(Long time,String recordId){
        // The key is the literal "recordId" followed by the id, so id 42 is stored under
        // "recordId42". Saving again for the same id overwrites the earlier value.
        SharedPref.setLong("recordId"+recordId, time);
    }

    public static Long getLiveLogPauseTime(String recordId){
        return SharedPref.getLong("recordId"+recordId);
    }

}
