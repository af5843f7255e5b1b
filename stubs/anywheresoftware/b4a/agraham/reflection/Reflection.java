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

	/** Calls a one-argument method; its one caller passes an int as "java.lang.int". */
	public Object RunMethod2(String method, String arg, String type) throws Exception {
		// type is not read and the lookup always uses an int parameter, while the Reflection
		// library takes the parameter type from it.
		Method m = Target.getClass().getMethod(method, int.class);
		return m.invoke(Target, (int) Double.parseDouble(arg));
	}
}
