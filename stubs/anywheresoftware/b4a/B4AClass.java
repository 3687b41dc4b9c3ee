// Stand-in for the B4A runtime's base of a class module.
package anywheresoftware.b4a;

public interface B4AClass {
	BA getBA();
	boolean IsInitialized();

	public abstract static class ImplB4AClass implements B4AClass {
		protected BA ba;
		public BA getBA() {
			return ba;
		}
		public boolean IsInitialized() {
			return ba != null;
		}
	}
}
