/*
 * Sets up a map view: the constructor passes a new d to a(...), builds the nested projection and
 * sets the DEFAULT mode. Registering a render-state listener then adds four named native layers,
 * the compass layer, a logo overlay and overlay m, in that order. Any of the four named layers
 * returning id 0 aborts with a RuntimeException. The compass position lives in p and q and is
 * pushed to object o as JSON by b(x, y). The nested projection converts between screen pixels and
 * GeoPoints by asking the native base map and parsing its JSON reply.
 */
package com.baidu.platform.comapi.map.a;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.util.AttributeSet;

import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.baidu.platform.comapi.map.Projection;

import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class c extends com.baidu.platform.comapi.map.base.a_2{
	public f m;
	p l;
	b_2 o;
	a_2 k;
	int n;
	int p;
	int q;
	public c(Context context){
		this(context, null);
	}
	
	public c(Context context, AttributeSet attrs){
		super(context, attrs);
		this.a(new d(this));
		k = new a_2(a);
		this.a.a(com.baidu.platform.comapi.map.base.e.a_2.DEFAULT);
	}
	
	
    
    private void j() {
    	try {
    		AssetManager am = d.getAssets();
    		InputStream in = null;
	    	// Picks logo_h.png when q() returns at least 180 and logo_l.png otherwise; for example
	    	// 240 picks logo_h.png.
	    	if (com.baidu.platform.comapi.d.b_2.q() >= 180) {
	    		in = am.open("logo_h.png");
	    	} else {
	    		in = am.open("logo_l.png");
	    	}
	    	if (in != null) {
	    		Bitmap bmplogo = BitmapFactory.decodeStream(in);
	     	   	// The stream is closed as soon as the bitmap is decoded, before any overlay is
	     	   	// built.
	     	   	in.close();
	     	   	o logoImage = new o();
	     	   	logoImage.b(bmplogo);
	     	   	l = new p(this);
	     	   	this.getOverlays().add(l);
	     	   	l.a(logoImage);
	     	   	this.a.b().b(l.mLayerID);
	     	   	bmplogo.recycle();
	    	}
    	} catch (Exception e) {
    		// Any failure, such as a missing asset, is only printed, so a(...) still goes on to
    		// k().
    		e.printStackTrace();
    	}
    }
    
    private void k(){
    	m = new f(this);
    	this.getOverlays().add(m);
    	// Stores the new overlay's layer id in a.a.
    	a.a = m.mLayerID;
    }
    
    private void l(){
		// add compass layer
    	com.baidu.platform.comjni.map.basemap.a_2 basemap = a.b();
		int compassLayer = basemap.a(0, 0, "compass");
        // An id of 0 means the compass layer was not created; o then stays null and b() only
        // records the coordinates.
        if (compassLayer != 0) {
        	n = compassLayer;
        	basemap.b(n, true);
        	basemap.a(n, true);
        	o = new b_2(20);
        	o.a(n, b());
        	b.a(o);
        }
        //set compass position
        p = (int)(36 *com.baidu.platform.comapi.d.b_2.E);
        q = (int)(40 *com.baidu.platform.comapi.d.b_2.E);
        // Runs even when the compass layer failed, because b() checks o for null before sending.
        b(p, q);
    }
    
    @Override
    public void a(com.baidu.platform.comapi.map.base.h.a_2 mapRenderStateChangedListener) {
    	super.a(mapRenderStateChangedListener);
    	// Each named layer must return a non-zero id; the first failure throws, so the compass,
    	// logo and m overlay are never added.
    	if (a.a("map") == 0)// base map
        	throw new RuntimeException("add base map layer failed");
        if (a.a("its") == 0)// traffic
        	throw new RuntimeException("add its layer failed");
        if (a.a("mappoi") == 0)// icon
        	throw new RuntimeException("add poimark layer failed");
        if (a.a("itsevent") == 0)// event
        	throw new RuntimeException("add itsevent layer failed");
        // Fixed order: compass first, then the logo overlay, then m, which is why m is added to
        // getOverlays() after the logo.
        l();
        j();
        k();
    }
    
    public void b(int x, int y) {
    	this.p = x;
    	this.q = y;
        // With p = 72 and q = 80 this yields {"dataset":[{"x":72,"y":80,"hidetime":1000}]}.
        String json = String.format("{\"dataset\":[{\"x\":%d,\"y\":%d,\"hidetime\":1000}]}", p, q);
        if(null != o){
        	// The data is set with a(json) before c() is called.
        	o.a(json);
        	o.c();
        }
    }
    
	@Override
	public Projection i() {
		// Returns the single projection instance built in the constructor, not a new one per call.
		return k;
	}
	
	/**
	 * Projection backed by the base map of the control passed in; every conversion is a native
	 * query answered with a JSON string.
	 */
	static class a_2 implements Projection {
	    private com.baidu.platform.comapi.map.base.e a = null;

	    public a_2(com.baidu.platform.comapi.map.base.e control) {
	        a = control;
	    }

	    @Override
	    public GeoPoint fromPixels(int x, int y) {
	        String result;
	        com.baidu.platform.comjni.map.basemap.a_2 basemap = a.b();
	        // The reply is expected to hold integer keys geox and geoy, in E6 units.
	        result = basemap.a(x, y);
	        JSONObject json;
	        // p is returned only after both keys parse; a null reply or a JSONException ends in
	        // null.
	        GeoPoint p = new GeoPoint(0, 0);

	        if (result != null) {
	            try {
	                json = new JSONObject(result);
	                p.setLongitudeE6(json.getInt("geox"));
	                p.setLatitudeE6(json.getInt("geoy"));
	                return p;
	            } catch (JSONException e) {
	                e.printStackTrace();
	            }

	        }
	        return null;
	    }

	    @Override
	    public float metersToEquatorPixels(float metersH) {
	    	// Divides meters by a.c(); for example 100 meters with c() = 2 gives 50 pixels.
	    	return (float)(metersH / a.c());
	    }

	    @Override
	    public Point toPixels(GeoPoint geoPoint, Point reuse) {
	        if (geoPoint == null) {
	            // A null GeoPoint always yields null, even when a reuse point was passed in.
	            reuse = null;
	        } else {
	            if (reuse == null) {
	                reuse = new Point(0, 0);
	            }

	            com.baidu.platform.comjni.map.basemap.a_2 basemap = a.b();
	            // If the base map or its reply is null, or parsing fails, reuse comes back
	            // unchanged, which is (0, 0) when it was created here; a missing scry can leave x
	            // updated but y unchanged.
	            if (basemap != null) {
	                String result = basemap.b(geoPoint.getLongitudeE6(),
	                        geoPoint.getLatitudeE6());
	                JSONObject json;
	                if (result != null) {
	                    try {
	                        json = new JSONObject(result);
	                        reuse.x = json.getInt("scrx");
	                        reuse.y = json.getInt("scry");
	                    } catch (JSONException e) {
	                        e.printStackTrace();
	                    }
	                }
	            }
	        }

	        return reuse;
	    }
	}
}
