// Stand-in for GA v4's screen/language hit data, under the name the copied code uses.
package app.core;

public class DeviceInfo {
    public String language;
    public int screenWidth;
    public int screenHeight;
}
