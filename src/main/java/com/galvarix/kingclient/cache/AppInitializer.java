/*
 * Loads all stored users into static memory as a list and as a map keyed by each user's key field.
 * Both are replaced with fresh empty collections on every call, so an empty database leaves them
 * empty rather than null. The database is opened before the count check and closed after the loop.
 */
package com.galvarix.kingclient.cache;

import android.content.Context;

import com.galvarix.kingclient.db.UserDatabase;
import com.galvarix.kingclient.db.XunyeeUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 应用程序初始化
 * @ClassName: AppInitializer 
 */
public class AppInitializer {
	
	private static List<XunyeeUser> users;
	private static Map<String, XunyeeUser> usersById;
	
	public static void load(Context context) {
        users = new ArrayList<XunyeeUser>();
        usersById = new HashMap<String, XunyeeUser>();
        
        //加载用户
        UserDatabase db = new UserDatabase(context);
        db.open();
        if(db.getCount()>0){
        	users = db.getAllUsers();
        	for (XunyeeUser u: users) {
        		usersById.put(u.getKey(), u);
        	}
        }
        db.close();
    }

}
