package cn.belrovo.logger;

public final class R {

    private R() {}

}
