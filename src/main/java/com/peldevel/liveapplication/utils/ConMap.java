/*
 * Routes in-app link strings to screens. Static helpers split a link into its scheme, route name
 * and query parameters, and map_activity resolves a route name to the Activity class to open.
 * map_param lists the parameter names a link may carry. Both maps are filled once when the class
 * loads, through anonymous HashMap subclasses with instance initialisers; final fixes only the
 * references, not the contents.
 */
package com.peldevel.liveapplication.utils;

import com.peldevel.liveapplication.Activity.CodeDialogActivity;
import com.peldevel.liveapplication.Activity.InvitedMoneyActivity;
import com.peldevel.liveapplication.Activity.JoinGroupChatActivity;
import com.peldevel.liveapplication.Activity.LookVideoActivity;
import com.peldevel.liveapplication.Activity.LookVideoListActivity;
import com.peldevel.liveapplication.Activity.MyCertificationActivity;
import com.peldevel.liveapplication.Activity.MyConditionActivity;
import com.peldevel.liveapplication.Activity.MyPriceActivity;
import com.peldevel.liveapplication.Activity.MyinteractionActivity;
import com.peldevel.liveapplication.Activity.OneToOneLiveRoomActivity;
import com.peldevel.liveapplication.Activity.OnetoOneDetailsActivity;
import com.peldevel.liveapplication.Activity.OpenCloseLineActivity;
import com.peldevel.liveapplication.Activity.PayDialogActivity;
import com.peldevel.liveapplication.Activity.PlayFragment.LiveVideoActivity;
import com.peldevel.liveapplication.Activity.PromotionAdvertisingActivity;
import com.peldevel.liveapplication.Activity.ScrollingActivity;
import com.peldevel.liveapplication.Activity.ShowH5Activity;
import com.peldevel.liveapplication.Activity.ThreeZhibo.ThreeZhiboActivity;
import com.peldevel.liveapplication.Activity.WeChatSettingActivity;

import java.util.HashMap;
import java.util.Map;

public class ConMap {
    /**
     * http and https both lead to the same web-view screen, matching the scheme string that
     * getStringUrl returns for web links.
     */
    public static final Map<String, Class<?>> map_activity = new HashMap<String, Class<?>>(){{
        put("watchliveroom", LiveVideoActivity.class);
        put("needCodeLiveroom", CodeDialogActivity.class);
        put("enterPayLiveroom", PayDialogActivity.class);
        put("gotomeeting", OneToOneLiveRoomActivity.class);
        put("http", ShowH5Activity.class);
        put("https", ShowH5Activity.class);
        put("myinteraction", MyinteractionActivity.class);
        put("mymoments", MyConditionActivity.class);
        put("datingpage", OnetoOneDetailsActivity.class);
        put("anchorstatus", OpenCloseLineActivity.class);
        put("videoCheckDetail", LookVideoActivity.class);
        put("videoCheckList", LookVideoListActivity.class);
        put("inviteToEarnMoney", InvitedMoneyActivity.class);
        put("setMyPrice", MyPriceActivity.class);
        put("setMyCertification", MyCertificationActivity.class);
        put("joingroupchat", JoinGroupChatActivity.class);
        put("openServices", PromotionAdvertisingActivity.class); //跳转服务费页面
        put("weChatSetting", WeChatSettingActivity.class); //跳转微信绑定页面
        put("personalpage", ScrollingActivity.class); //跳转到个人信息
        put("enterThreeliveoom", ThreeZhiboActivity.class);
    }};

    /**
     * Each key maps to itself, so a lookup only confirms that a name is a known parameter.
     */
    public static final Map<String, String> map_param = new HashMap<String, String>(){{
        put("roomId", "roomId");
        put("userId", "userId");
        put("liveId", "liveId");
        put("pkId", "pkId");
        put("meetingId","meetingId");
        put("groupId", "groupId");
    }};
    
    
    /**
     * 根据字符串 截取最后一个，
     * @param url
     * @return
     */
    public static final String getSharePaht(final String url){
    	// String.split drops trailing empty strings, so "a/b/" yields "b", while "/" yields an
    	// empty array and the method returns an empty string.
    	String[] oldStr = url.split("/");
    	if(oldStr.length > 0){
    		return oldStr[oldStr.length-1];
    	}else{
    		return "";
    	}
    }
    
    
    /**
     * 返回值得判断是否是http或https
     * @param url
     * @return
     */
    public static final boolean isHttpHttps(final String url){
    	// Only the text before the first :// is compared, and a string with no :// is compared
    	// whole, so the bare word http also returns true.
    	String[] oldStr = url.split("://");
    	if(oldStr.length > 0){
    		if(oldStr[0].equals("http") || oldStr[0].equals("https")){
    			return true;
    		}else{
    			return false;
    		}
    	}else{
    		return false;
    	}
    }
    
    /**
     * 返回值包含 http、https和其余的字符串
     * @param url
     * @return
     */
    public static final String getStringUrl(final String url){
    	String[] oldStr = url.split("://");
    	if(oldStr.length > 0){
    		if(oldStr[0].equals("http")){
        		return "http";
        	}else if(oldStr[0].equals("https")){
        		return "https";
        	}else if(oldStr.length > 1){
        		String [] newStr = oldStr[1].split("\\?");
        		if(newStr.length > 0){
        			return  newStr[0];
        		}
        	}
    	}
        	return "";
    	
    }
    
    /**
     * 返回值 字符串string中所带的参数
     * @param url
     * @return
     */
    public static final Map<String,String> getStringParam(final String url){
    	Map<String,String> parmMap = new HashMap<>();
    	
    	// The split is on // rather than ://, and only the second piece is read, so any later //
    	// in the link cuts off what follows it.
    	String[] oldStr = url.split("//");
    	
    	if(oldStr.length > 1){
    		String [] newStr = oldStr[1].split("\\?");
    		if(newStr.length > 1){
    			String[] param = newStr[1].split("&");
    			for (int i = 0; i < param.length; i++) {
					// A pair without = maps to an empty value, a value containing a further = is
					// cut at that point, and a repeated key keeps its last value; nothing is
					// URL-decoded. For example, roomId=5&userId maps roomId to 5 and userId to an
					// empty string.
					String[] key = param[i].split("=");
					parmMap.put(key[0], key.length > 1 ? key[1] : "");
				}
    		}
    	}
    	return parmMap;
    }
}
