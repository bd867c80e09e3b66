/*
 * Base for data models: message sending and task lookup both go through the application's
 * BookClient, and static helpers save and load Java-serialized objects to and from files.
 */
package com.galvirel.cjld.bookView.bean;

import com.galvirel.cjld.BaseApplication;
import com.galvirel.cjld.bookView.BookClient;
import com.galvirel.cjld.bookView.TaskManager;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.json.JSONObject;

public abstract class Model {
	/** 获取任务管理器 */
	protected TaskManager getTaskManager() {
		// Shares the client's manager rather than owning one.
		return getReadClient().getTaskManager();
	}

	/** 向外界发送消息 */
	protected boolean sendMessage(int what) {
		return getReadClient().sendCallBackMsg(what);
	}
	
	/** 向外界发送消息 */
	protected boolean sendMessage(int what, Object obj)
	{
		return getReadClient().sendCallBackMsg(what, obj);
	}
	
	protected boolean sendMessage(int what, int arg1, int arg2)
	{
		return getReadClient().sendCallBackMsg(what, arg1, arg2);
	}
	
	protected boolean sendMessage(int what, int arg1, int arg2, Object obj)
	{
		return getReadClient().sendCallBackMsg(what, arg1, arg2, obj);
	}
	
	/** 获取BookClient指针 */
	protected BookClient getReadClient()
	{
		return BaseApplication.getClient();
	}
	
	/**
	 * Being an inner, non-static class, it can only be created through a Model instance.
	 */
	public class NetException extends Exception {
		public NetException(Exception e) {
			super(e);
		}
	}

	/** 解析回调 */
	public interface JsonParser {
		public void error(NetException e);

		public void parser(JSONObject json);
	}
	
	/**
	 * Returns the deserialized object, or null after any failure such as a missing file or an
	 * unreadable stream; both streams are closed on every path.
	 */
	protected static Object readObject(String filepath){
		FileInputStream fileIn = null;
		ObjectInputStream objectIn = null;
		try {
			fileIn = new FileInputStream(filepath);
			objectIn = new ObjectInputStream(fileIn);
			return objectIn.readObject();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (objectIn != null) {
				try {
					objectIn.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (fileIn != null) {
				try {
					fileIn.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}
	
	/**
	 * Overwrites the file and returns true once writeObject completes, with close errors after
	 * that only printed; any earlier failure returns false.
	 */
	public static boolean writeObject(String filepath,Object object){
		FileOutputStream fileOut = null;
		ObjectOutputStream objectOut = null;
		try {
			fileOut = new FileOutputStream(filepath);
			objectOut = new ObjectOutputStream(fileOut);
			objectOut.writeObject(object);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (objectOut != null) {
				try {
					objectOut.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (fileOut != null) {
				try {
					fileOut.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return false;
	}
}
