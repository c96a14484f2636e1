/*
 * Defines integer ids for the pages and controls of a disc-player interface, grouped by screen:
 * pages, file list, audio, video, disc menu, picture settings, equalizer settings and track entry.
 * The class holds only static final int constants, with no state or methods, so each value is a
 * compile-time constant. Values run from 1 to 120 with no gaps or repeats, so one int names
 * exactly one entry across all groups.
 */
package com.valdetra.dvd.data;

/**
 * Declares no instance members, so the only use it offers is static access to the constants below.
 */
public class FinalDvdCtrl {
	// ctrl ids
	// page
	public static final int Page_Main = 1;
	public static final int Page_List = 2;
	public static final int Page_Audio = 3;
	public static final int Page_Video = 4;
	public static final int Page_Video_NoSeekBar = 5;
	public static final int Page_CD = 6;
	public static final int Page_Load = 7;
	public static final int Page_Eject = 8;
	public static final int Page_ItemFolder = 9;
	public static final int Page_ItemFile = 10;
	public static final int Page_Audio_Menu1 = 11;
	public static final int Page_Audio_Menu2 = 12;
	public static final int Page_Video_Menu1 = 13;
	public static final int Page_Video_Menu2 = 14;
	public static final int Page_Set_Img = 15;
	public static final int Page_Set_Eq = 16;
	public static final int Page_Set_Track = 17;
	
	// list
	public static final int List_Btn_Audio = 18;
	public static final int List_Btn_Photo = 19;
	public static final int List_Btn_Video = 20;
	public static final int List_Btn_Eject = 21;
	public static final int List_Btn_JumpPlay = 22;
	public static final int List_GridViewFolder = 23;
	public static final int List_GridViewFile = 24;
	public static final int ListItem_Txt_Name = 25;
	/**
	 * Load_Prog and Eject_Prog have their own prefixes but still sit in the 18 to 27 block.
	 */
	public static final int Load_Prog = 26;
	public static final int Eject_Prog = 27;
	
	// audio
	public static final int Audio_ViewPage = 28;
	public static final int Audio_View1Focus = 29;
	public static final int Audio_View2Focus = 30;
	public static final int Audio_Txt_FileName = 31;
	public static final int Audio_Txt_Id3Title = 32;
	public static final int Audio_Txt_Id3Artist = 33;
	public static final int Audio_Txt_Id3Album = 34;
	public static final int Audio_Txt_PlayState = 35;
	public static final int Audio_Txt_EqMode = 36;
	public static final int Audio_Txt_CycleMode = 37;
	public static final int Audio_Txt_TimeCurrent = 38;
	public static final int Audio_Txt_TimeTotal = 39;
	public static final int Audio_SeekBar = 40;
	public static final int Audio_Prev = 41;
	public static final int Audio_FastBack = 42;
	public static final int Audio_PlayPause = 43;
	public static final int Audio_Stop = 44;
	public static final int Audio_FastForward = 45;
	public static final int Audio_Next = 46;
	public static final int Audio_Eject = 47;
	public static final int Audio_List = 48;
	public static final int Audio_Repeat = 49;
	public static final int Audio_Eq = 50;
	/**
	 * Despite its Video_ prefix, Video_CameraTexture takes 51 in the audio block, and the video
	 * block starts at 52.
	 */
	public static final int Video_CameraTexture = 51;
	
	// video
	public static final int Video_ViewPage = 52;
	public static final int Video_View1Focus = 53;
	public static final int Video_View2Focus = 54;
	public static final int Video_Txt_TimeCurrent = 55;
	public static final int Video_Txt_TimeTotal = 56;
	public static final int Video_SeekBar = 57;
	public static final int Video_Prev = 58;
	public static final int Video_FastBack = 59;
	public static final int Video_PlayPause = 60;
	public static final int Video_Stop = 61;
	public static final int Video_FastForward = 62;
	public static final int Video_Next = 63;
	public static final int Video_Eject = 64;
	public static final int Video_Display = 65;
	public static final int Video_Ch = 66;
	public static final int Video_Repeat = 67;
	public static final int Video_Language = 68;
	public static final int Video_Title = 69;
	public static final int Video_Zoom = 70;
	public static final int Video_List = 71;
	public static final int Video_Angle = 72;
	/**
	 * Video_Set_Img, Video_Set_Eq and Video_Set_Track (73 to 75) differ from Page_Set_Img,
	 * Page_Set_Eq and Page_Set_Track (15 to 17), so each setting has one id as a page and another
	 * as a video control.
	 */
	public static final int Video_Set_Img = 73;
	public static final int Video_Set_Eq = 74;
	public static final int Video_Set_Track = 75;
	public static final int Video_Txt_VideoBrake = 76;
	public static final int Video_Txt_Index = 77;
	public static final int Video_Txt_Tip = 78;
	public static final int Video_Txt_TipErr = 79;
	public static final int Video_Txt_OsdTime = 80;
	public static final int Video_Txt_OsdAmPm = 81;
	public static final int Video_Group_OsdTime = 82;
	public static final int Video_Group_Set = 83;
	public static final int Video_Group_Bottom = 84;
	
	// cd
	public static final int CD_Movie = 85;
	public static final int CD_Audio = 86;
	public static final int CD_Photo = 87;
	public static final int CD_Eject = 88;
	
	// set-img
	public static final int SetImg_Txt_Bright = 89;
	public static final int SetImg_Txt_Color = 90;
	public static final int SetImg_Txt_Contrast = 91;
	public static final int SetImg_SeekBar_Bright = 92;
	public static final int SetImg_SeekBar_Color = 93;
	public static final int SetImg_SeekBar_Contrast = 94;
	public static final int SetImg_CheckBox_User = 95;
	public static final int SetImg_CheckBox_Standard = 96;
	public static final int SetImg_CheckBox_Soft = 97;
	public static final int SetImg_CheckBox_Fancy = 98;
	
	// set-eq
	public static final int SetEq_CheckBox_User = 99;
	public static final int SetEq_CheckBox_Pop = 100;
	public static final int SetEq_CheckBox_Standard = 101;
	public static final int SetEq_CheckBox_Hall = 102;
	public static final int SetEq_CheckBox_Rock = 103;
	public static final int SetEq_CheckBox_Jazz = 104;
	public static final int SetEq_CheckBox_Soft = 105;
	public static final int SetEq_CheckBox_Cinema = 106;
	public static final int SetEq_CheckBox_Classic = 107;
	
	// set-track
	public static final int SetTrack_Txt_Num = 108;
	public static final int SetTrack_Del = 109;
	public static final int SetTrack_Ok = 110;
	/**
	 * Digit keys are consecutive, so digit d has id SetTrack_0 + d: 7 gives 111 + 7 = 118, which
	 * is SetTrack_7.
	 */
	public static final int SetTrack_0 = 111;
	public static final int SetTrack_1 = 112;
	public static final int SetTrack_2 = 113;
	public static final int SetTrack_3 = 114;
	public static final int SetTrack_4 = 115;
	public static final int SetTrack_5 = 116;
	public static final int SetTrack_6 = 117;
	public static final int SetTrack_7 = 118;
	public static final int SetTrack_8 = 119;
	public static final int SetTrack_9 = 120;
}
