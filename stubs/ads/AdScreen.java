// Stand-in helper shared by the four ad SDK stand-ins: puts an ad on screen as a Dialog with one view.
// A tap on the view reports the click; dismissing the dialog reports the close.
package ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

public abstract class AdScreen
{
	protected abstract void displayed();

	protected abstract void clicked();

	protected abstract void closed();

	public void show( Context context )
	{
		Dialog dialog = new Dialog( context );
		TextView view = new TextView( context );
		view.setText( "Ad" );
		view.setOnClickListener( new View.OnClickListener()
		{
			@Override
			public void onClick( View v ) { clicked(); }
		});
		dialog.setContentView( view );
		dialog.setOnDismissListener( new DialogInterface.OnDismissListener()
		{
			@Override
			public void onDismiss( DialogInterface d ) { closed(); }
		});
		dialog.show();
		displayed();
	}
}
