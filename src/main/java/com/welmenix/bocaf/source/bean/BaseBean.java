/*
 * Base for reply beans that turn a server JSON object into fields. Each subclass implements
 * parseJSON, usually calling setExceptionResult first so the shared msgcde and rtnmsg hold any
 * error. It then either reads keys itself or passes itself to setFieldValue, which copies matching
 * keys into its own declared fields by reflection. The two getters report a stored literal "[]" as
 * an empty string.
 */
package com.welmenix.bocaf.source.bean;

import com.welmenix.bocaf.source.utils.StringUtil;

import java.io.Serializable;
import java.lang.reflect.Field;

import org.json.JSONObject;

public abstract class BaseBean<T> implements Serializable
{

    private static final long serialVersionUID = -804757173578073135L;
    /**
     * Neither setFieldValue nor setExceptionResult touches this payload; it changes only through
     * setData.
     */
    protected T          data;
    protected String     msgcde;                  // 错误码
    protected String     rtnmsg;                  // 错误信息
    
    /**
     * These are the same key names that setExceptionResult reads from the reply.
     */
    public static final String CODE ="msgcde";
    public static final String MSG ="rtnmsg";

    public T getData()
    {
        return data;
    }

    public void setData(T data)
    {
        this.data = data;
    }

    public String getMsgcde()
    {
        // A stored "[]" reads back as "", while null stays null.
        return "[]".equals(msgcde) ? "" : msgcde;
    }

    public void setMsgcde(String msgcde)
    {
        this.msgcde = msgcde;
    }

    public String getRtnmsg()
    {
        return "[]".equals(rtnmsg) ? "" : rtnmsg;
    }

    public void setRtnmsg(String rtnmsg)
    {
        this.rtnmsg = rtnmsg;
    }

    public abstract T parseJSON(JSONObject json);
    
    public abstract JSONObject toJSON();

    /**
     * 将json中的值匹配到bean中
     * @param toObj 要填充值的对象
     * @param json json
     * @return 填充后的对象
     */
    public T setFieldValue(T toObj,JSONObject json){
    	// Error fields come first because they are declared in BaseBean, and getDeclaredFields
    	// below sees only the subclass's own fields, so the loop never reaches them.
    	setExceptionResult(json);
        try
        {
            Field[] fields = toObj.getClass().getDeclaredFields();
            for (int i = 0; i < fields.length; i++)
            {
                Field field = fields[i];
                field.setAccessible(true);
                if (!json.has(field.getName()))
                {
                    continue;
                }
                if (json.get(field.getName()) == null)
                {
                    continue;
                }
                // Every value is stored as text. A JSON number 1200.5 becomes "1200.5", and JSON
                // null arrives as JSONObject.NULL, whose string form "null" is blanked below, as
                // is "[]".
                Object value = json.get(field.getName());
                if (value != "")
                {
                    String str = String.valueOf(value);
                    if (str.length() == 2 && "[]".equals(str))
                    {// 过滤json返回"[]"
                        str = "";
                    }

                    if (str.equalsIgnoreCase("null"))
                    { // 过滤"null"字符串
                        str = "";
                    }

                    // field.set stores a String. The try wraps the whole loop, so an exception
                    // from any field ends the loop and the later fields stay unset.
                    field.set(toObj, str);
                }
            }
        }
        catch (Exception e)
        {
            // Failures are only printed, and the caller still gets toObj back, possibly partly
            // filled; with a null json, the has call throws at once.
            e.printStackTrace();
        }
        return toObj;
    }
    
    /**
     * 异常统一处理
     * @param jsonObject json对象
     */
    public void setExceptionResult(JSONObject jsonObject){
    	// Only a reply with both msgcde and rtnmsg passing the isNullOrEmpty check counts as an
    	// error; optString gives "" for a missing key. For example, msgcde "E01" with rtnmsg
    	// "timeout" stores rtnmsg "timeout [E01]".
    	if(jsonObject!=null&&!StringUtil.isNullOrEmpty(jsonObject.optString("msgcde"))&&!StringUtil.isNullOrEmpty(jsonObject.optString("rtnmsg"))){
    		setMsgcde(jsonObject.optString("msgcde"));
    		String str = "";
    		if(!StringUtil.isNullOrEmpty(jsonObject.optString("rtnmsg"))){
    			str = jsonObject.optString("rtnmsg");
    		}
    		
    		if(!StringUtil.isNullOrEmpty(jsonObject.optString("msgcde"))){
    			str = str +" ["+jsonObject.optString("msgcde")+"]";
    		}
    		setRtnmsg(str);
    	}
    }
    
}
