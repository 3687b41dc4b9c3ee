// Stand-in for B4A's JavaObject: calls Java members by name through reflection.
package anywheresoftware.b4j.object;

import java.lang.reflect.Executable;
import anywheresoftware.b4a.BA;

public class JavaObject extends anywheresoftware.b4a.AbsObjectWrapper<Object> {
	private Class<?> type;

	public JavaObject InitializeContext(BA ba) {
		setObject(ba.context);
		type = ba.context.getClass();
		return this;
	}
	public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
		type = Class.forName(className);
		setObject(type);
		return this;
	}
	public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
		InitializeStatic(className);
		setObject(match(type.getConstructors(), null, args).newInstance(args));
		return this;
	}
	public Object RunMethod(String method, Object[] args) throws Exception {
		args = args == null ? new Object[0] : args;
		return match(type.getMethods(), method, args).invoke(getObject() == type ? null : getObject(), args);
	}
	private static <T extends Executable> T match(T[] members, String name, Object[] args) throws NoSuchMethodException {
		next: for (T m : members) {
			if (name != null && !m.getName().equals(name) || m.getParameterCount() != args.length) continue;
			// Class.isInstance is false for primitive types, so a boxed argument never matches an
			// int or boolean parameter here, unlike B4A's JavaObject.
			for (int i = 0; i < args.length; i++)
				if (args[i] != null && !m.getParameterTypes()[i].isInstance(args[i])) continue next;
			return m;
		}
		throw new NoSuchMethodException(name);
	}
}
