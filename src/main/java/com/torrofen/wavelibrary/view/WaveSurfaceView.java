/*
 * A SurfaceView that registers itself as its holder's callback and starts a SurfaceDrawThread,
 * passing this view twice, each time its surface is created; line_off is a plain int offset
 * exposed through a getter and a setter.
 */
package com.torrofen.wavelibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.wave.surface.draw.SurfaceDrawThread;

public class WaveSurfaceView extends SurfaceView implements
		SurfaceHolder.Callback {

	/** 线的偏移量 */
	/**
	 * @return the line_off
	 */
	public int getLine_off() {
		return line_off;
	}

	/**
	 * @param line_off the line_off to set
	 */
	public void setLine_off(int line_off) {
		this.line_off = line_off;
	}

	public int line_off;

	public SurfaceHolder holder;

	public WaveSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		holder = this.getHolder();
		holder.addCallback(this);	
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// A new thread is started on every surfaceCreated call, and this view keeps no reference
		// to it.
		SurfaceDrawThread drawThread=new SurfaceDrawThread(this, this);
		drawThread.start();
		
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		

	}
	
	

}
