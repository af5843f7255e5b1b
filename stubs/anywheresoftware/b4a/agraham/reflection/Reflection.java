// Stand-in for the Reflection library: reads fields and calls methods through Java reflection.
package anywheresoftware.b4a.agraham.reflection;

import android.content.Context;

import java.lang.reflect.Method;

import anywheresoftware.b4a.BA;

public class Reflection {
	public Object Target;

	public Object GetStaticField(String className, String field) throws Exception {
		return Class.forName(className).getField(field).get(null);
	}

	public Context GetContext(BA ba) {
		return ba.context;
	}

	public Object RunMethod(String method) throws Exception {
		return Target.getClass().getMethod(method).invoke(Target);
	}

	/** Calls a one-argument method; the type is a class name, "java.lang.int" and the like for primitives. */
	public Object RunMethod2(String method, String arg, String type) throws Exception {
		Class<?> c;
		Object value;
		if (type.equals("java.lang.int")) {
			c = int.class;
			value = (int) Double.parseDouble(arg);
		} else if (type.equals("java.lang.long")) {
			c = long.class;
			value = (long) Double.parseDouble(arg);
		} else if (type.equals("java.lang.boolean")) {
			c = boolean.class;
			value = Boolean.parseBoolean(arg);
		} else {
			c = Class.forName(type);
			value = arg;
		}
		Method m = Target.getClass().getMethod(method, c);
		return m.invoke(Target, value);
	}
}
