/*
 * Shared constants for the live classroom: the RxBus event keys, the type and status codes that
 * MessageHelp puts into its outgoing custom messages, and the four display states of an answer
 * option.
 */
package io.dcloud.H58E83894.ui.live;

public class LiveConstant {

    public static final String RX_BUS_MSG_CHAT ="RX_BUS_MSG_CHAT";
    public static final String RX_BUS_MSG_APPLY_MIC ="RX_BUS_MSG_APPLY_MIC";
    public static final String RX_BUS_MSG_QUESTION ="RX_BUS_MSG_QUESTION";
    public static final String RX_BUS_MSG_COMMIT_ANSWER ="RX_BUS_MSG_COMMIT_ANSWER";
    public static final String RX_BUS_MSG_HOMEWORK ="RX_BUS_MSG_HOMEWORK";

    /**
     * Type codes for the type field of messages built by MessageHelp. Requests such as joining or
     * asking for the mic use 2, and a teacher's reply to a request uses 1.
     */
    public static final int LIVE_TYPE_PUSH =1;
    public static final int LIVE_TYPE_APPLY =2;

    public static final int LIVE_STATUS_OPEN_MIC =1;
    public static final int LIVE_STATUS_OPEN_CAMERA =2;
    public static final int LIVE_STATUS_OPEN_MIC_OK =3;
    public static final int LIVE_STATUS_OPEN_MIC_REFUSE =4;
    public static final int LIVE_STATUS_OPEN_CAMERA_OK =5;
    public static final int LIVE_STATUS_OPEN_CAMERA_REFUSE =6;
    public static final int LIVE_STATUS_COLSE_MIC =7;
    public static final int LIVE_STATUS_COLSE_CAMERA =8;
    /**
     * Negative codes. MessageHelp sends -1 as the status of a disconnect message and uses -2 as
     * the type of the group-assignment message.
     */
    public static final int LIVE_STATUS_QUITE_ROOM =-2;
    public static final int LIVE_STATUS_COLSE_All =-1;
    /* 选项类型：普通、选中  、 正确答案 、 错误选项*/
    public static final int opition_type_normal =0;
    public static final int opition_type_select =1;
    public static final int opition_type_right =2;
    public static final int opition_type_false =3;
}
