// Stand-in for the SDK's shrunk copy of RxJava 2's Observable; hands on to io.reactivex.Observable.
package a.a;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class c_2<T>
{
	private final Observable<T> observable;

	private c_2( Observable<T> observable )
	{
		this.observable = observable;
	}

	/** Observable.create: the source gets an emitter that hands on to RxJava's. */
	public static <T> c_2<T> a( final e_2<T> source )
	{
		return new c_2<T>( Observable.create( new ObservableOnSubscribe<T>()
		{
			@Override
			public void subscribe( final ObservableEmitter<T> emitter ) throws Exception
			{
				source.a( new d_2<T>()
				{
					@Override
					public void a( T value ) { emitter.onNext( value ); }

					@Override
					public void e_() { emitter.onComplete(); }
				});
			}
		}));
	}

	/** Subscribes: values go to observer.a, the end to observer.e_; an error is logged and ends the stream. */
	public void b( final d_2<T> observer )
	{
		observable.subscribe( new Consumer<T>()
		{
			@Override
			public void accept( T value ) { observer.a( value ); }
		}, new Consumer<Throwable>()
		{
			@Override
			public void accept( Throwable error )
			{
				d.a.a_2.a( String.valueOf( error ), new Object[0] );
				observer.e_();
			}
		}, new Action()
		{
			@Override
			public void run() { observer.e_(); }
		});
	}
}
