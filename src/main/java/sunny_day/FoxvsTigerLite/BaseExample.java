/*
 * Game activity base that builds its screen by hand. A RelativeLayout holds the engine's render
 * surface, centred, and an ad banner pinned over the top edge. Ad visibility can be changed from
 * any thread by posting a message to a Handler, which applies the change on the thread it belongs
 * to.
 */
package sunny_day.FoxvsTigerLite;

import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public abstract class BaseExample extends BaseGameActivity {
	private AdView m_adView;
	
	public AdView getAdView() {
		return m_adView;
	}	
	
	// /////////////////////////////////////////////////////////////////////////
	// METHODS
	// /////////////////////////////////////////////////////////////////////////

	@Override
	protected void onSetContentView() {
		final RelativeLayout organizationLayout = new RelativeLayout(this);
		final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
						LayoutParams.FILL_PARENT, 
						LayoutParams.FILL_PARENT);

		this.mRenderSurfaceView = new RenderSurfaceView(this);
		// Passing false asks GLSurfaceView for a configuration without a depth buffer.
		this.mRenderSurfaceView.setEGLConfigChooser(false);
		this.mRenderSurfaceView.setRenderer(this.mEngine);
		
		RelativeLayout.LayoutParams nFillParam = new RelativeLayout.LayoutParams(super.createSurfaceViewLayoutParams());
		nFillParam.addRule(RelativeLayout.CENTER_IN_PARENT);
		
		organizationLayout.addView(this.mRenderSurfaceView, nFillParam);

		// Ad banner across the top, over the render surface
		RelativeLayout.LayoutParams lp =  new RelativeLayout.LayoutParams(super.createSurfaceViewLayoutParams());
		lp.height = LayoutParams.WRAP_CONTENT;
		lp.width = LayoutParams.FILL_PARENT;
		lp.addRule( RelativeLayout.ALIGN_PARENT_TOP);
		m_adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");		
		// The banner is added after the render surface, so the RelativeLayout draws it on top of
		// the game view.
		organizationLayout.addView(m_adView, lp);
		// Start loading the ad in the background.
		m_adView.loadAd(new AdRequest());
		
		this.setContentView(organizationLayout, layoutParams);
	}
	
	protected void initVolumeStream() {
		// While this activity has focus, the hardware volume keys change the music stream, so game
		// audio should play on that stream.
		setVolumeControlStream(android.media.AudioManager.STREAM_MUSIC);
	}	
	
    public static final int REFRESH_ADVIEW_VISIBLE = 1;
    public static final int REFRESH_ADVIEW_INVISIBLE = REFRESH_ADVIEW_VISIBLE + 1;
    
    /**
     * Created during activity construction, so it is bound to the main thread's looper, where view
     * changes are allowed.
     */
    Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {   
             switch (msg.what) {   
             case REFRESH_ADVIEW_VISIBLE:
                 // Messages must not arrive before onSetContentView has created m_adView. Unknown
                 // codes fall through to default and are ignored.
                 m_adView.setVisibility(View.VISIBLE);            	 
                 break;   
             case REFRESH_ADVIEW_INVISIBLE:
                 m_adView.setVisibility(View.INVISIBLE);
                 break;   
             default:
                 break;   
             }   
       super.handleMessage(msg);   
        }   
   };   
    
    public void setAdViewVisible(boolean bVisible)
    {
    	Message message = new Message();        
		if(bVisible)
		{
			message.what = REFRESH_ADVIEW_VISIBLE;
		}
		else
		{
			message.what = REFRESH_ADVIEW_INVISIBLE;
		}
		
		// Posting a message instead of changing visibility directly lets the engine's update
		// thread call this method.
		myHandler.sendMessage(message);
    }
    

	public boolean onCreateOptionsMenu(final Menu pMenu) {
        return super.onCreateOptionsMenu(pMenu);
	}

	@Override
	public boolean onPrepareOptionsMenu(final Menu pMenu) {
		return super.onPrepareOptionsMenu(pMenu);
	}
	
	@Override
	public boolean onMenuItemSelected(final int pFeatureId, final MenuItem pItem) {
		// No item ids are handled here, so every selection goes to the superclass.
		switch (pItem.getItemId()) {
			default:
				return super.onMenuItemSelected(pFeatureId, pItem);
		}
	}
	
}
