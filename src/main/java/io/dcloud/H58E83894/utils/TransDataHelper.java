/*
 * Converts lesson and live-session data objects into the SDK objects the players take. One
 * conversion builds a LiveSdkV2 from a LiveSdk and adds the current account's user id. The others
 * each build an SDKBean from an id, a password, a title, the flag false and a type. All methods
 * are static and share no state, and the list method maps each item through transVideoSdk.
 */
package io.dcloud.H58E83894.utils;

import android.text.TextUtils;

import io.dcloud.H58E83894.data.MyLessonData;
import io.dcloud.H58E83894.data.livecast.LiveSdk;
import io.dcloud.H58E83894.data.livecast.LiveSdkV2;
import io.dcloud.H58E83894.data.livecast.SDKBean;
import io.dcloud.H58E83894.data.mycourse.DatasBean;
import io.dcloud.H58E83894.factory.persistence.Account;

import java.util.ArrayList;
import java.util.List;

public class TransDataHelper {


    public static LiveSdkV2 transLiveSdk(LiveSdk data){
        // A null input returns null rather than an empty object, so callers must check the result.
        if(data == null){
            return null;
        }
        LiveSdkV2 v = new LiveSdkV2();
        v.setClientKey(data.getPwd_students_client());
        // The user id is taken from the logged-in account, not from the input, so the result
        // depends on who is signed in when this runs.
        v.setUserId(Account.getUserId());
        v.setSdkType(data.getSdk_type());
        v.setLivesdkid(data.getLIVESDKID());
        v.setClassroom(data.getClassroom());
        return v;
    }

    ///直播回放 sdk 跟新转化
    public static SDKBean transVideoSdk(MyLessonData.DataBean.DatailsBean bean){
        // There is no null check here, so a null bean throws a NullPointerException.
        SDKBean sdkBean=new SDKBean(bean.getSdk(),bean.getPwd(),bean.getName(),false, bean.getSdkType());

        return sdkBean;
    }
    public static List<SDKBean> transListVideoSdk(List<MyLessonData.DataBean.DatailsBean> list) {
        // A null or empty list gives null, not an empty list, and a null element throws inside
        // transVideoSdk.
        if(list==null||list.isEmpty())
            return null;
        List<SDKBean> datas=new ArrayList<>();
        for(MyLessonData.DataBean.DatailsBean datum:list){
            datas.add(transVideoSdk(datum));
        }
    return datas;
    }
    ///点播
    public static SDKBean transToSdk(DatasBean.CourseBean bean){
        SDKBean sdkBean;
        // A null or empty password becomes "". The type is fixed at 0, unlike transVideoSdk, which
        // passes the bean's own type.
        sdkBean=new SDKBean(bean.getSdk(),TextUtils.isEmpty(bean.getPassword())?"":bean.getPassword(),bean.getContenttitle(),false, 0);
        return sdkBean;
    }
///点播
    public static SDKBean transSDK(String sdk,String pwd,String name){
        // Arguments pass through unchanged, so a null password stays null, unlike in transToSdk.
        return  new SDKBean(sdk,pwd,name,false, 0);
    }
}
