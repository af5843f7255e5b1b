/*
 * Shared static helpers for the quiz screens: padding and repeating strings, laying an answer out
 * as three fixed-width lines, drawing text as a row of per-character image tiles, loading a
 * drawable by name, saving and loading game progress as a map file, and placing an ad banner.
 * Progress lives in the main module's per-level lists of questions, answers, solved flags and
 * hints, reached through mostCurrent._main. _loadparameters rebuilds the answer, solved and hint
 * lists from the question lists and the saved file, and _saveparameters writes them back.
 * _process_globals has to run first so that _cta_length_linea is 12, since the line layout and the
 * default answer strings depend on it.
 */
package bribeno.QuizLigaBBVA20142015;

import anywheresoftware.b4a.BA;

public class mdlgeneral {
/**
 * Static instance through which the helpers read the main module's level arrays and flags.
 */
private static mdlgeneral mostCurrent = new mdlgeneral();
/**
 * Width in characters of one answer line, set to 12 in _process_globals; a full answer string is
 * three lines, so 36 characters.
 */
public static int _cta_length_linea = 0;
/**
 * In-memory hint count, persisted under the key "Hints" and defaulted to 5 when loading.
 */
public static double _l_numero_hints = 0;
/**
 * In-memory count persisted under the key "Monedas", defaulting to 0 when absent from the file.
 */
public static double _l_numero_monedas = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
public bribeno.QuizLigaBBVA20142015.main _main = null;
public bribeno.QuizLigaBBVA20142015.comprarhints _comprarhints = null;
public bribeno.QuizLigaBBVA20142015.niveles _niveles = null;
public bribeno.QuizLigaBBVA20142015.reiniciarnivel _reiniciarnivel = null;
public bribeno.QuizLigaBBVA20142015.nivel _nivel = null;
public bribeno.QuizLigaBBVA20142015.imagen _imagen = null;
public bribeno.QuizLigaBBVA20142015.otrosjuegos _otrosjuegos = null;
public bribeno.QuizLigaBBVA20142015.pistaslibres _pistaslibres = null;
public static Object  getObject() {
		// This is a code module with no instance object, so the call always throws.
		throw new RuntimeException("Code module does not support this method.");
}
public static int  _parseinteger(anywheresoftware.b4a.BA _ba,String _texto) throws Exception{
// Parses as a double and casts, so the fraction is truncated toward zero: "3.9" gives 3 and "-2.5"
// gives -2. Text that is not a number throws NumberFormatException.
return (int) (Double.parseDouble(_texto));
}
public static String  _padnumbertostring(anywheresoftware.b4a.BA _ba,double _l_numero,int _l_longitud) throws Exception{
String _l_cadena = "";
_l_cadena = BA.NumberToString(_l_numero);
// Left-pads with zeros, so 7 with length 3 gives "007". If the text is already longer than the
// length, the count is negative, _repeatstring returns "", and the text comes back unchanged.
return _repeatstring(_ba,(int) (_l_longitud-_l_cadena.length()),"0")+_l_cadena;
}
// Splits the stored answer into three lines of the line length, each centred and padded with "_".
public static String  _buildcenteredlines(anywheresoftware.b4a.BA _ba,int _l_nivel,int _l_indice) throws Exception{
String[] _l_lineas = null;
String _l_respuesta_actual = "";
int _linea_actual = 0;
int _posicion_espacio = 0;
_l_lineas = new String[(int) (3)];
java.util.Arrays.fill(_l_lineas,"");
_l_respuesta_actual = "";
_linea_actual = (int) (0);
_posicion_espacio = (int) (0);
// Stored question entries carry their answer from character 7 onward, and words in the answer are
// separated by "_".
_l_respuesta_actual = BA.ObjectToString(mostCurrent._main._cta_nivel_preguntas[_l_nivel].Get(_l_indice)).substring((int) (7));
_l_lineas[(int) (0)] = _repeatstring(_ba,_cta_length_linea,"_");
_l_lineas[(int) (1)] = _repeatstring(_ba,_cta_length_linea,"_");
_l_lineas[(int) (2)] = _repeatstring(_ba,_cta_length_linea,"_");
while (_l_respuesta_actual.length()>0) {
// Finds the last separator at or before index 12, so the text before it fits on one line. For
// "real_madrid_cf" this is index 11, which puts "real_madrid" on the first line and leaves "cf"
// for the next one.
_posicion_espacio = _l_respuesta_actual.lastIndexOf("_",_cta_length_linea);
// The last piece, or a piece with no separator within reach, takes this branch. It empties the
// remainder, which ends the loop.
if (_posicion_espacio==-1 || _l_respuesta_actual.length()<=_cta_length_linea) { 
// Centring pads with half the free space, rounded down by the int cast. For "cf" that is (12-2)/2
// = 5, so the line becomes "_____cf_____" once it is filled up to 12.
_l_lineas[_linea_actual] = _repeatstring(_ba,(int) ((_cta_length_linea-_l_respuesta_actual.length())/(double)2),"_");
_l_lineas[_linea_actual] = _l_lineas[_linea_actual]+_l_respuesta_actual;
_l_lineas[_linea_actual] = _l_lineas[_linea_actual]+_repeatstring(_ba,(int) (_cta_length_linea-_l_lineas[_linea_actual].length()),"_");
_l_respuesta_actual = "";
 }else {
// The pad is half of the 12 minus the piece length: "real_madrid" is 11 characters, so the pad is
// 0 and the right fill adds one "_".
_l_lineas[_linea_actual] = _repeatstring(_ba,(int) ((_cta_length_linea-_posicion_espacio)/(double)2),"_");
_l_lineas[_linea_actual] = _l_lineas[_linea_actual]+_l_respuesta_actual.substring((int) (0),_posicion_espacio);
_l_lineas[_linea_actual] = _l_lineas[_linea_actual]+_repeatstring(_ba,(int) (_cta_length_linea-_l_lineas[_linea_actual].length()),"_");
// Drops the separator along with the placed text. Only three lines exist, so the answer has to fit
// in three lines or the index runs past the array.
_l_respuesta_actual = _l_respuesta_actual.substring((int) (_posicion_espacio+1));
_linea_actual = (int) (_linea_actual+1);
 };
 }
;
// Lines left unused stay as the all-"_" strings set above, so the result is always three line
// widths of text.
return (_l_lineas[(int) (0)]+_l_lineas[(int) (1)]+_l_lineas[(int) (2)]);
}
public static String  _repeatstring(anywheresoftware.b4a.BA _ba,int _cantidad,String _lineaorigen) throws Exception{
String _nuevalinea = "";
int _i = 0;
_nuevalinea = "";
_i = 0;
{
final int step4 = 1;
final int limit4 = _cantidad;
// Counts from 1 to _cantidad, so zero or a negative count gives "".
for (_i = (int) (1) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
_nuevalinea = _nuevalinea+_lineaorigen;
 }
};
return _nuevalinea;
}
// Places one image per known character on the panel and returns the lowest bottom edge reached.
public static int  _layoutlettertiles(anywheresoftware.b4a.BA _ba,String _l_cadena,anywheresoftware.b4a.objects.PanelWrapper _l_panel,double _left,double _top,double _factor,int _horizontalalign,int _verticalalign,int _l_anchomaximo) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _lt_imagen = null;
String[] _l_listadoletras = null;
int[] _l_ancho = null;
int[] _l_alto = null;
int[] _l_top = null;
String _l_sentencia = "";
int _i = 0;
int _l_indice = 0;
int _l_anchototal = 0;
double _l_altomedio = 0;
int _l_numero_letras = 0;
String _l_alfabeto = "";
double _l_topactual = 0;
_l_listadoletras = new String[(int) (0)];
java.util.Arrays.fill(_l_listadoletras,"");
// The width, height and top-offset tables, and the resource-name list, are parallel to
// _l_alfabeto: each index is the position of a character in that string.
_l_ancho = new int[]{(int) (25),(int) (38),(int) (33),(int) (36),(int) (36),(int) (34),(int) (33),(int) (39),(int) (39),(int) (32),(int) (36),(int) (33),(int) (32),(int) (46),(int) (42),(int) (42),(int) (30),(int) (47),(int) (35),(int) (37),(int) (40),(int) (38),(int) (36),(int) (53),(int) (40),(int) (37),(int) (39),(int) (35),(int) (25),(int) (31),(int) (31),(int) (35),(int) (33),(int) (32),(int) (36),(int) (33),(int) (34),(int) (30),(int) (29),(int) (42),(int) (38),(int) (34),(int) (32),(int) (42),(int) (38),(int) (38)};
_l_alto = new int[]{(int) (30),(int) (44),(int) (46),(int) (45),(int) (47),(int) (48),(int) (47),(int) (47),(int) (47),(int) (44),(int) (47),(int) (46),(int) (46),(int) (46),(int) (47),(int) (46),(int) (45),(int) (54),(int) (45),(int) (44),(int) (44),(int) (45),(int) (46),(int) (46),(int) (46),(int) (45),(int) (45),(int) (46),(int) (45),(int) (44),(int) (45),(int) (46),(int) (46),(int) (47),(int) (45),(int) (45),(int) (46),(int) (46),(int) (28),(int) (57),(int) (44),(int) (48),(int) (48),(int) (46),(int) (45),(int) (44)};
_l_top = new int[]{(int) (0),(int) (0),(int) (0),(int) (0),(int) (0),(int) (0),(int) (0),(int) (0),(int) (0),(int) (0),(int) (0),(int) (0),(int) (0),(int) (0),(int) (0),(int) (0),(int) (0),(int) (0),(int) (0),(int) (0),(int) (0),(int) (0),(int) (0),(int) (0),(int) (0),(int) (0),(int) (0),(int) (0),(int) (0),(int) (0),(int) (0),(int) (0),(int) (0),(int) (0),(int) (0),(int) (0),(int) (0),(int) (0),(int) (12),(int) (-11),(int) (0),(int) (0),(int) (0),(int) (0),(int) (0),(int) (0)};
_l_listadoletras = new String[]{"_","a","b","c","d","e","f","g","h","i","j","k","l","m","n","o","p","q","r","s","t","u","v","w","x","y","z","0","1","2","3","4","5","6","7","8","9","div","mas","enie","a","e","i","o","u","guion"};
_i = 0;
_l_indice = 0;
// Lower-casing lets capitals match the alphabet. Characters not found in it are skipped in both
// passes.
_l_sentencia = _l_cadena.toLowerCase();
_l_anchototal = (int) (0);
_l_altomedio = 0;
_l_numero_letras = (int) (0);
// Index 0 is a space, which maps to the "_" resource name. The accented letters and "ñ" follow the
// digits and symbols.
_l_alfabeto = " abcdefghijklmnopqrstuvwxyz0123456789/+ñáéíóú-";
_l_topactual = 0;
{
final int step15 = 1;
final int limit15 = (int) (_l_sentencia.length()-1);
for (_i = (int) (0) ; (step15 > 0 && _i <= limit15) || (step15 < 0 && _i >= limit15); _i = ((int)(0 + _i + step15)) ) {
_l_indice = _l_alfabeto.indexOf(_l_sentencia.substring(_i,(int) (_i+1)));
if (_l_indice!=-1) { 
_l_anchototal = (int) (_l_anchototal+(_l_ancho[_l_indice])*_factor);
// Spaces count towards the width but not towards the average height
if (_l_indice!=0) { 
_l_altomedio = _l_altomedio+(_l_alto[_l_indice])*_factor;
_l_numero_letras = (int) (_l_numero_letras+1);
 };
 };
 }
};
// The average height counts only non-space characters. If there are none, the divisor is 0 and the
// double division gives NaN, which only affects vertical CENTER or BOTTOM alignment.
_l_altomedio = _l_altomedio/(double)_l_numero_letras;
if (_l_anchomaximo==0) { 
// A maximum width of 0 means the panel width less 15 dip.
_l_anchomaximo = (int) (_l_panel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)));};
if (_l_anchototal>_l_anchomaximo) { 
// Shrinks the scale so the total width matches the limit: factor 1 with a total of 400 and a limit
// of 300 gives 0.75. The average height computed above keeps the old factor.
_factor = (_factor*_l_anchomaximo)/(double)_l_anchototal;
_l_anchototal = _l_anchomaximo;
 };
// switchObjectToInt returns the index of the matching gravity, or -1 for the default case. With
// CENTER, _left is the midpoint of the text; with RIGHT, _left is its right edge; with LEFT or any
// other value it stays the left edge.
switch (BA.switchObjectToInt(_horizontalalign,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT)) {
case 0: {
_left = _left-_l_anchototal/(double)2;
 break; }
case 1: {
 break; }
case 2: {
_left = _left-_l_anchototal;
 break; }
default: {
 break; }
}
;
// Same scheme vertically, using the scaled average height: with CENTER, _top is the vertical
// middle, and with BOTTOM it is the bottom.
switch (BA.switchObjectToInt(_verticalalign,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.BOTTOM)) {
case 0: {
_top = _top-_l_altomedio/(double)2;
 break; }
case 1: {
 break; }
case 2: {
_top = _top-_l_altomedio;
 break; }
default: {
 break; }
}
;
{
final int step43 = 1;
final int limit43 = (int) (_l_sentencia.length()-1);
for (_i = (int) (0) ; (step43 > 0 && _i <= limit43) || (step43 < 0 && _i >= limit43); _i = ((int)(0 + _i + step43)) ) {
_l_indice = _l_alfabeto.indexOf(_l_sentencia.substring(_i,(int) (_i+1)));
if (_l_indice!=-1) { 
_lt_imagen = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lt_imagen.Initialize(_ba,"");
// Each tile's image is the drawable named "texto" followed by the resource name at the same index,
// loaded by _setbackgroundimage.
_setbackgroundimage(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lt_imagen.getObject())),"texto"+_l_listadoletras[_l_indice]);
// The position and size are truncated to int for each tile, while _left stays a double, so
// rounding does not build up along the row.
_l_panel.AddView((android.view.View)(_lt_imagen.getObject()),(int) (_left),(int) (_top+(_l_top[_l_indice])*_factor),(int) ((_l_ancho[_l_indice])*_factor),(int) ((_l_alto[_l_indice])*_factor));
_left = _left+((_l_ancho[_l_indice])*_factor);
// Keeps the largest bottom edge, meaning top plus offset plus height. It starts at 0, so text with
// no known characters returns 0.
_l_topactual = (_top+(_l_top[_l_indice])*_factor+((_l_alto[_l_indice])*_factor)>_l_topactual) ? (_top+(_l_top[_l_indice])*_factor+((_l_alto[_l_indice])*_factor)) : _l_topactual;
 };
 }
};
return (int) (_l_topactual);
}
public static String  _pickstring(anywheresoftware.b4a.BA _ba,boolean _condicion,String _valor_si,String _valor_no) throws Exception{
return (((_condicion)?(_valor_si):(_valor_no)));
}
public static String  _process_globals() throws Exception{
// Fixes the answer line width. Every default answer and hint string is built from it as three
// times this many "_".
_cta_length_linea = (int) (12);
_l_numero_hints = 0;
_l_numero_monedas = 0;
return "";
}
// Looks up the drawable resource by name and sets it as the view's background.
public static String  _setbackgroundimage(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _control,String _nombrerecurso) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
int _id = 0;
String _package = "";
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_id = 0;
_package = "";
// The app's package name is read from BA's static field so that the generated R$drawable class can
// be found by name.
_package = BA.ObjectToString(_r.GetStaticField("anywheresoftware.b4a.BA","packageName"));
try { 
// A name with no matching drawable field throws here and goes to the catch. The control then keeps
// its previous background, and the missing name is shown in a message box titled with main's
// title.
_id = (int) (BA.ObjectToNumber(_r.GetStaticField(_package+".R$drawable",_nombrerecurso)));
// The Context is taken from processBA when there is one, otherwise from the given BA. getDrawable
// is then called on its Resources with the id.
_r.Target = _r.GetContext(_ba.processBA == null ? _ba : _ba.processBA);
_r.Target = _r.RunMethod("getResources");
_control.setBackground((android.graphics.drawable.Drawable)(_r.RunMethod2("getDrawable",BA.NumberToString(_id),"java.lang.int")));
 } 
       catch (Exception e) {
			((_ba.processBA == null ? _ba : _ba.processBA)).setLastException(e);
anywheresoftware.b4a.keywords.Common.Msgbox("Falta la imagen "+_nombrerecurso,mostCurrent._main._cta_titulo,_ba);
 };
return "";
}
public static String  _saveparameters(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.Map _l_mapa = null;
int _i = 0;
int _j = 0;
anywheresoftware.b4a.objects.collections.List _l_lista = null;
_l_mapa = new anywheresoftware.b4a.objects.collections.Map();
_i = (int) (0);
_j = (int) (0);
_l_mapa.Initialize();
// Key layout: "Hints", "Monedas", then one entry per level i and question j, such as
// "Nivel0-Respuesta3", "Nivel0-Solucionado3" and "Nivel0-Hints3".
_l_mapa.Put((Object)("Hints"),(Object)(_l_numero_hints));
_l_mapa.Put((Object)("Monedas"),(Object)(_l_numero_monedas));
{
final int step7 = 1;
// Runs over _ctn_niveles levels, so the main arrays need at least that many slots, each holding an
// initialized list.
final int limit7 = (int) (mostCurrent._main._ctn_niveles-1);
_i = (int) (0) ;
for (;_i <= limit7 ;_i = _i + step7 ) {
_l_lista = new anywheresoftware.b4a.objects.collections.List();
_l_lista = mostCurrent._main._cta_nivel_respuestas[_i];
{
final int step9 = 1;
final int limit9 = (int) (_l_lista.getSize()-1);
_j = (int) (0) ;
for (;_j <= limit9 ;_j = _j + step9 ) {
_l_mapa.Put((Object)("Nivel"+BA.NumberToString(_i)+"-Respuesta"+BA.NumberToString(_j)),(Object)(_l_lista.Get(_j)));
 }
};
 }
};
{
final int step14 = 1;
final int limit14 = (int) (mostCurrent._main._ctn_niveles-1);
_i = (int) (0) ;
for (;_i <= limit14 ;_i = _i + step14 ) {
_l_lista = new anywheresoftware.b4a.objects.collections.List();
_l_lista = mostCurrent._main._cta_nivel_solucionados[_i];
{
final int step16 = 1;
final int limit16 = (int) (_l_lista.getSize()-1);
_j = (int) (0) ;
for (;_j <= limit16 ;_j = _j + step16 ) {
_l_mapa.Put((Object)("Nivel"+BA.NumberToString(_i)+"-Solucionado"+BA.NumberToString(_j)),(Object)(_l_lista.Get(_j)));
 }
};
 }
};
{
final int step21 = 1;
final int limit21 = (int) (mostCurrent._main._ctn_niveles-1);
_i = (int) (0) ;
for (;_i <= limit21 ;_i = _i + step21 ) {
_l_lista = new anywheresoftware.b4a.objects.collections.List();
_l_lista = mostCurrent._main._cta_nivel_hints[_i];
{
final int step23 = 1;
final int limit23 = (int) (_l_lista.getSize()-1);
_j = (int) (0) ;
for (;_j <= limit23 ;_j = _j + step23 ) {
_l_mapa.Put((Object)("Nivel"+BA.NumberToString(_i)+"-Hints"+BA.NumberToString(_j)),(Object)(_l_lista.Get(_j)));
 }
};
 }
};
// WriteMap replaces the whole parametros.txt in the external default directory with this map.
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"parametros.txt",_l_mapa);
return "";
}
public static String  _loadparameters(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.Map _l_mapa = null;
int _i = 0;
int _j = 0;
anywheresoftware.b4a.objects.collections.List _l_lista = null;
anywheresoftware.b4a.objects.collections.List _l_lista_relleno = null;
_l_mapa = new anywheresoftware.b4a.objects.collections.Map();
_i = 0;
_j = 0;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"parametros.txt")==anywheresoftware.b4a.keywords.Common.True) { 
_l_mapa.Initialize();
_l_mapa = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"parametros.txt");
// Missing keys fall back to defaults, so a file from before a question existed still loads: 5
// hints, 0 for "Monedas".
_l_numero_hints = BA.ObjectToNumber(_l_mapa.GetDefault((Object)("Hints"),(Object)("5")));
_l_numero_monedas = BA.ObjectToNumber(_l_mapa.GetDefault((Object)("Monedas"),(Object)("0")));
{
final int step7 = 1;
final int limit7 = (int) (mostCurrent._main._ctn_niveles-1);
_i = (int) (0) ;
for (;_i <= limit7 ;_i = _i + step7 ) {
_l_lista = new anywheresoftware.b4a.objects.collections.List();
_l_lista = mostCurrent._main._cta_nivel_preguntas[_i];
_l_lista_relleno = new anywheresoftware.b4a.objects.collections.List();
_l_lista_relleno.Initialize();
{
final int step9 = 1;
// List lengths come from the question lists, not from the file. Saved entries beyond them are
// dropped, and missing ones get 36 "_", "N", or 36 "_".
final int limit9 = (int) (_l_lista.getSize()-1);
_j = (int) (0) ;
for (;_j <= limit9 ;_j = _j + step9 ) {
_l_lista_relleno.Add((Object)(BA.ObjectToString(_l_mapa.GetDefault((Object)("Nivel"+BA.NumberToString(_i)+"-Respuesta"+BA.NumberToString(_j)),(Object)(_repeatstring(_ba,(int) (_cta_length_linea*3),"_"))))));
 }
};
// The rebuilt list replaces main's entry, so references to the old list held elsewhere are no
// longer in sync.
mostCurrent._main._cta_nivel_respuestas[_i] = _l_lista_relleno;
_l_lista_relleno = new anywheresoftware.b4a.objects.collections.List();
_l_lista_relleno.Initialize();
{
final int step16 = 1;
final int limit16 = (int) (_l_lista.getSize()-1);
_j = (int) (0) ;
for (;_j <= limit16 ;_j = _j + step16 ) {
_l_lista_relleno.Add((Object)(BA.ObjectToString(_l_mapa.GetDefault((Object)("Nivel"+BA.NumberToString(_i)+"-Solucionado"+BA.NumberToString(_j)),(Object)("N")))));
 }
};
mostCurrent._main._cta_nivel_solucionados[_i] = _l_lista_relleno;
_l_lista_relleno = new anywheresoftware.b4a.objects.collections.List();
_l_lista_relleno.Initialize();
{
final int step27 = 1;
final int limit27 = (int) (_l_lista.getSize()-1);
_j = (int) (0) ;
for (;_j <= limit27 ;_j = _j + step27 ) {
_l_lista_relleno.Add((Object)(BA.ObjectToString(_l_mapa.GetDefault((Object)("Nivel"+BA.NumberToString(_i)+"-Hints"+BA.NumberToString(_j)),(Object)(_repeatstring(_ba,(int) (_cta_length_linea*3),"_"))))));
 }
};
mostCurrent._main._cta_nivel_hints[_i] = _l_lista_relleno;
 }
};
 }else {
// Without a file, the hint count is reset to 5 only if it is 0. The "Monedas" count keeps whatever
// value it has in memory.
if (_l_numero_hints==0) { 
_l_numero_hints = 5;};
{
final int step37 = 1;
final int limit37 = (int) (mostCurrent._main._ctn_niveles-1);
_i = (int) (0) ;
for (;_i <= limit37 ;_i = _i + step37 ) {
_l_lista = new anywheresoftware.b4a.objects.collections.List();
_l_lista = mostCurrent._main._cta_nivel_preguntas[_i];
_l_lista_relleno = new anywheresoftware.b4a.objects.collections.List();
_l_lista_relleno.Initialize();
{
final int step39 = 1;
final int limit39 = (int) (_l_lista.getSize()-1);
_j = (int) (0) ;
for (;_j <= limit39 ;_j = _j + step39 ) {
// A fresh answer and a fresh hint string are each 36 "_", and a fresh solved flag is "N". These
// are the same defaults used for missing keys above.
_l_lista_relleno.Add((Object)(_repeatstring(_ba,(int) (_cta_length_linea*3),"_")));
 }
};
mostCurrent._main._cta_nivel_respuestas[_i] = _l_lista_relleno;
_l_lista_relleno = new anywheresoftware.b4a.objects.collections.List();
_l_lista_relleno.Initialize();
{
final int step45 = 1;
final int limit45 = (int) (_l_lista.getSize()-1);
_j = (int) (0) ;
for (;_j <= limit45 ;_j = _j + step45 ) {
_l_lista_relleno.Add((Object)("N"));
 }
};
mostCurrent._main._cta_nivel_solucionados[_i] = _l_lista_relleno;
_l_lista_relleno = new anywheresoftware.b4a.objects.collections.List();
_l_lista_relleno.Initialize();
{
final int step50 = 1;
final int limit50 = (int) (_l_lista.getSize()-1);
_j = (int) (0) ;
for (;_j <= limit50 ;_j = _j + step50 ) {
_l_lista_relleno.Add((Object)(_repeatstring(_ba,(int) (_cta_length_linea*3),"_")));
 }
};
mostCurrent._main._cta_nivel_hints[_i] = _l_lista_relleno;
 }
};
// Store the defaults so the next start finds the file
_saveparameters(_ba);
 };
return "";
}
public static String  _deleteparameters(anywheresoftware.b4a.BA _ba) throws Exception{
// After deletion, the next _loadparameters takes the no-file branch, rebuilds default progress and
// writes a new file. The in-memory counts are not reset here.
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"parametros.txt");
return "";
}
// Adds the banner at the bottom of the activity; its height depends on screen size and orientation.
public static int  _addadbanner(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,anywheresoftware.b4a.admobwrapper.AdViewWrapper _ad) throws Exception{
int _l_alto_banner = 0;
_l_alto_banner = 0;
_ad.Initialize2(_ba,"Ad","ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",_ad.SIZE_SMART_BANNER);
// Screens with an approximate size under 6 get 32 dip of banner height in landscape (width greater
// than height) and 50 dip in portrait. Larger screens get 90 dip.
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(_ba).getApproximateScreenSize()<6) { 
if (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),_ba)>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),_ba)) { 
_l_alto_banner = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32));
 }else {
_l_alto_banner = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
 };
 }else {
_l_alto_banner = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90));
 };
// The banner is pinned to the bottom at full width. Its height is returned so the caller can keep
// its layout clear of it.
_activity.AddView((android.view.View)(_ad.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),_ba)-_l_alto_banner),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),_ba),_l_alto_banner);
// The view is added in every case, but an ad is requested only when main's advertising flag is
// set.
if (mostCurrent._main._ctb_publicidad_activa) { 
_ad.LoadAd();};
return _l_alto_banner;
}
}
