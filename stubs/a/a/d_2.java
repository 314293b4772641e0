// Stand-in for the SDK's shrunk copy of RxJava 2's Emitter: a is onNext, e_ is onComplete.
package a.a;

public interface d_2<T>
{
	void a( T value );

	void e_();
}
