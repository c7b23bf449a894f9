/*
 * Keeps one non-blocking TCP connection to a server, reads incoming messages on a background
 * thread and writes length-prefixed UTF-8 messages out. connect() stores the server info, closes
 * any earlier connection, opens the channel and selector in initNetwork(), reports the result to
 * the ServiceHandler through sendEvent, and starts the network thread that selects readable keys
 * and passes them to read(). read() feeds bytes to cliBuff and hands each string to handleRequest,
 * which deserializes it with srData.desr and forwards it to the ServiceHandler. mStop is shared by
 * the network thread, close(), connect() and reConnect(): 1 makes their loops end, 0 lets them
 * run.
 */
package ttt.htong.store.service;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.net.InetSocketAddress;
import java.net.SocketException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

import nn.ncallui.WebUtil;
import nn.util.cliBuff;
import nn.util.xmlParser;
import nn.web.srvInfStore;

import sn.srv.srData;

import ttt.htong.store.Global;
import ttt.htong.store.SrSrvInfo;
import ttt.htong.store.cliEvent;

public class SrCli {
    /**
     * Size of the direct buffer that read() allocates on each call, so one readable key yields at
     * most this many bytes per select pass.
     */
    public static int READBUF_SIZE = 1024;
    private cliBuff mBuff;
    private SocketChannel mSc;
    /**
     * Event sent when initNetwork fails; it starts as CONNFAILED, and reConnect switches it to
     * RECONNFAILED, after which it is not switched back.
     */
    private cliEvent mCurFailEvent;
    /**
     * Event sent when initNetwork succeeds; it starts as CONNECTED, and reConnect switches it to
     * RECONNECTED.
     */
    private cliEvent mCurSucEvent;
    /**
     * Seconds per select wait; the loop multiplies by 1000, so the default 1 waits 1000 ms, which
     * bounds how late the loop sees mStop set to 1.
     */
    private int mReadTimeout;
    private Selector mSelector;
    private SrSrvInfo mSrvInfo;
    private ServiceHandler mSH;
    private Thread mRun;
    /**
     * Held by each writer thread for a whole message, so bytes of two messages never interleave on
     * the channel.
     */
    private Object mLock;
    /**
     * Atomic because the network thread, reconnect threads and callers of close() and connect()
     * all read and set it.
     */
    private AtomicInteger mStop;
    private Runnable mThreadMain;
    private String mSeqPath;

    public SrCli(Context context) {
        mReadTimeout = 1;
        mLock = new Object();
        mStop = new AtomicInteger();
        mCurSucEvent = cliEvent.CONNECTED;
        mCurFailEvent = cliEvent.CONNFAILED;
        mSrvInfo = null;
        mSH = null;
        mRun = null;
        mSeqPath = null;
        mThreadMain = new Runnable() {

            public void run() {
                Iterator<SelectionKey> iterator;
                SelectionKey key;

                Log.d("SrCli", "Network thread start.");

                while (mStop.get() == 0) {
                    try {
                        if (mSelector != null) {
                            // select returns after the timeout even when nothing is ready, so
                            // mStop is rechecked at least about once per mReadTimeout seconds.
                            mSelector.select(mReadTimeout * 1000);

                            iterator = mSelector.selectedKeys().iterator();

                            while (iterator.hasNext()) {
                                key = iterator.next();
                                // The selected-key set is not cleared by the selector, so each key
                                // is removed here or it would be handled again after the next
                                // select.
                                iterator.remove();

                                if (key.isReadable())
                                    read((SocketChannel) key.channel());
                            }
                        }
                    } catch (Exception e) {
                        // Exceptions are only logged and the loop goes on, so mStop is what ends
                        // this thread.
                        Log.e("SrCli", "", e);
                    }
                }

                Log.d("SrCli", "Network thread shutdown.");
            }
        };

        checkSeqPath(context);
    }

    public void setSH(final ServiceHandler sh) {
        mSH = sh;
    }

    public void close() {
        try {
            // Set first so the network loop leaves at its next check, within about one select
            // timeout.
            mStop.set(1);

            if (mRun != null && mRun.isAlive()) {
                long t1 = System.nanoTime();

                while (mRun.getState() != Thread.State.TERMINATED) {
                    mRun.join(500);

                    // Integer division makes this true only from 4 whole seconds on: 3.9 s gives
                    // 3, 4.0 s gives 4; the thread is then interrupted and not waited for.
                    if (((System.nanoTime() - t1) / 1000000000L) > 3) {
                        Log.d("SrCli", "Network close wait-time-out. interrupt main thread.");
                        mRun.interrupt();
                        break;
                    }
                }
            }

            // Dropped so that initNetwork starts each connection with a new cliBuff and no bytes
            // left from the old one.
            mBuff = null;

            if (mSc != null) {
                try {
                    // Socket, channel and selector are each closed in their own try, so a failure
                    // on one still lets the others close.
                    if (mSc.socket() != null)
                        mSc.socket().close();
                } catch (Exception e) {
                    Log.e("SrCli.close", "", e);
                }

                try {
                    mSc.close();
                } catch (Exception e) {
                    Log.e("SrCli.close", "", e);
                }
            }

            if (mSelector != null) {
                try {
                    mSelector.close();
                } catch (Exception e) {
                    Log.e("SrCli.close", "", e);
                }
            }

            mSc = null;
            mSelector = null;
            Log.d("SrCli", "Client closed");
        } catch (Exception e) {
            Log.e("SrCli.close", "", e);
        }

    }

    /**
     * mSH is used unchecked, so setSH must be called before connect or this throws
     * NullPointerException.
     */
    private void sendEvent(final cliEvent e) {
        Log.i("SrCli.sendEvent", "Connection event");
        mSH.handleCliEvent(e);
    }

    /**
     * SocketChannel.open(address) connects while still in blocking mode, so this call blocks the
     * caller until the connect ends; the port comes from mSrvInfo.getPort with mSeqPath, which may
     * be null. A null mSrvInfo or any failure lands in the catch, which closes and nulls whatever
     * was opened, so isConnected() then reports false.
     */
    public boolean initNetwork() {
        try {
            mBuff = new cliBuff();
            mSelector = Selector.open();
            mSc = SocketChannel.open(new InetSocketAddress(mSrvInfo.mAddr, mSrvInfo.getPort(mSeqPath)));
            mSc.configureBlocking(false);
            mSc.socket().setSoTimeout(0);
            // Only readable keys are selected.
            mSc.register(mSelector, SelectionKey.OP_READ);
            Log.d("SrCli", "Network initialized.");
            return true;
        } catch (Exception e) {
            Log.e("SrCli", "initNetowrk", e);

            if (mSc != null) {
                if (mSc.socket() != null) {
                    try {
                        mSc.socket().close();
                    } catch (Exception e2) {
                        Log.e("SrCli", "connect", e2);
                    }
                }

                try {
                    mSc.close();
                } catch (Exception e2) {
                    Log.e("SrCli", "connect", e2);
                }

                mSc = null;
            }

            if (mSelector != null) {
                try {
                    mSelector.close();
                } catch (Exception e2) {
                    Log.e("SrCli", "Close selector", e2);
                }

                mSelector = null;
            }

            return false;
        }
    }

    /**
     * close() also stops the old network thread and leaves mStop at 1, so it is cleared again
     * before connecting; the success or failure event is sent before returning.
     */
    public boolean connect(final SrSrvInfo si) {
        mSrvInfo = si;
        this.close();
        mStop.set(0);

        if (!this.initNetwork()) {
            this.sendEvent(mCurFailEvent);
            return false;
        } else {
            this.sendEvent(mCurSucEvent);

            // After close() the old thread has normally ended, so a new network thread is started
            // for the new channel.
            if (mRun == null || mRun.getState() != Thread.State.RUNNABLE) {
                mStop.set(0);
                mRun = new Thread(mThreadMain);
                mRun.start();
            }

            return true;
        }
    }

    /**
     * Clearing mStop and marking the user logged in are the two conditions reConnect checks before
     * it retries.
     */
    public void setAutoMode() {
        mStop.set(0);
        Global.Login.IsLogin = true;
    }

    /**
     * After close() or a failed initNetwork mSc is null, so this returns false then.
     */
    public boolean isConnected() {
        return mSc != null && mSc.socket() != null ? mSc.socket().isConnected() : false;
    }

    private void closeChannel(SocketChannel sc) {
        if (sc != null) {
            try {
                if (sc.socket() != null)
                    sc.socket().close();

                sc.close();
                Log.d("SrCli", "Socket channel is closed.");
            } catch (Exception e) {
                Log.e("SrCli.closeChannel", "", e);
            }
        }
    }

    private void handleRequest(String str) {
        // A string that srData.desr cannot turn into data gives null and is logged and dropped,
        // not passed on.
        srData sr = srData.desr(str);

        if (sr != null) {
            mSH.handleRequest(sr);
        } else {
            Log.e("SrCli.handleRequest", "Parsed data is null");
        }

    }

    /**
     * Runs on the network thread; every failure path closes the channel and calls reConnect, which
     * does its work on a new thread because close() joins this very thread.
     */
    private void read(SocketChannel sc) {
        try {
            ByteBuffer b = ByteBuffer.allocateDirect(READBUF_SIZE);
            int len = sc.read(b);

            // A read of -1 means the peer closed the stream and leads to a reconnect; 0 only means
            // no bytes were there yet.
            if (len < 0) {
                Log.i("SrCli", "Remote close detected.");
                closeChannel(sc);
                Log.i("SrCli", "Try to reconnect.");
                reConnect();
            } else {
                // When mBuff.recv returns true, strings are taken with getStr and handled one by
                // one while mBuff.parse returns true; a null string ends the loop.
                if (mBuff.recv(b, len)) {
                    do {
                        String str = mBuff.getStr();
                        if (str != null)
                            handleRequest(str);
                        else {
                            Log.e("SrCli.read", "null buff data.");
                            break;
                        }
                    }
                    while (mBuff.parse());
                }
            }
        } catch (SocketException e) {
            // A broken connection (e.g. reset by the server) is closed and connected again.
            Log.e("SrCli.read socketexception", "", e);
            closeChannel(sc);
            reConnect();
        } catch (Exception e) {
            // This also catches exceptions thrown by mSH.handleRequest, so such an exception drops
            // the connection and starts a reconnect.
            Log.e("SrCli.read", "", e);
            closeChannel(sc);
            Log.d("SrCli", "Network read exception. try reconnect.");
            reConnect();
        }

    }

    /**
     * Frame is a 4-byte big-endian length (ByteBuffer's default order) then the UTF-8 bytes:
     * "<a/>" is 4 bytes, so 8 bytes are sent, 00 00 00 04 followed by the text.
     */
    public synchronized void writeUTF(final String xml) {
        // Each write runs on its own new thread, so the synchronized method returns at once and
        // the order of writes across threads is not fixed; mLock keeps each message whole.
        new Thread(new Runnable() {
            public void run() {
                try {
                    if (mSc != null) {
                        byte[] data = xml.getBytes("UTF-8");
                        ByteBuffer b = ByteBuffer.allocateDirect(data.length + 4);
                        b.putInt(data.length);
                        b.put(data);
                        ((Buffer) b).flip();

                        // The channel is non-blocking, so one write may send only part of the
                        // message; it writes on until all is sent.
                        synchronized (mLock) {
                            // Stops early if the socket is gone, leaving the rest of the message
                            // unsent.
                            while (b.hasRemaining() && mSc.socket() != null && mSc.socket().isConnected())
                                mSc.write(b);
                        }
                    }

                    return;
                } catch (ClosedChannelException e) {
                    // A write on a closed channel is logged only while a login id is set.
                    if (Global.Login.Id != null) {
                        Log.e("SrCli.writeUTF", "", e);
                    }
                } catch (Exception e) {
                    Log.e("SrCli.writeUTF", "", e);
                    return;
                }

            }
        }).start();
    }

    /**
     * Each try first calls close(), then sleeps Global.Client.RetrySec seconds before connect;
     * with RetrySec 5 that is a 5000 ms pause between tries. Each connect sends RECONNECTED or
     * RECONNFAILED.
     */
    public void reConnect() {
        (new Thread(new Runnable() {
            public void run() {
                Log.d("SrCli", "reConnect start.");

                // Reconnect only when not stopped and logged in; it retries every RetrySec seconds
                // until connect() succeeds, with no limit on attempts, or until the client is
                // closed from outside or logged out.
                if (mStop.get() == 0 && Global.Login.IsLogin) {
                    mCurSucEvent = cliEvent.RECONNECTED;
                    mCurFailEvent = cliEvent.RECONNFAILED;

                    do {
                        Log.d("SrCli", "reConnect try");
                        // close() sets mStop to 1, so this reconnect thread also ends the network
                        // thread of the broken connection; mStop is then cleared, so that a close()
                        // from outside (the service stopping) while it waits or connects is seen.
                        close();
                        mStop.set(0);
                        SystemClock.sleep(Global.Client.RetrySec * 1000);
                    }
                    while (mStop.get() == 0 && Global.Login.IsLogin && !connect(mSrvInfo) && mStop.get() == 0);

                    Log.d("SrCli", "reConnect end.");
                } else {
                    Log.d("SrCli", "SrCli is in stop state.");
                }

            }
        })).start();
    }

    /**
     * Fetches the URI with WebUtil.get and reads the addr, port, ver, newpkg, msg, suc, market and
     * vercode elements; success is true only when suc equals "suc" ignoring case. Any exception
     * returns null.
     */
    public SrSrvInfo getSrv(String uri) {
        try {
            String rtn = WebUtil.get(uri);
            xmlParser xp = new xmlParser(rtn);
            String addr = xp.getText("addr");
            int port = xp.getInt("port");
            String ver = xp.getText("ver");
            String newpkg = xp.getText("newpkg");
            String msg = xp.getText("msg");
            String suc = xp.getText("suc");
            SrSrvInfo si = new SrSrvInfo(addr, port, ver, newpkg, "suc".equalsIgnoreCase(suc), msg, null, 0, 0);
            si.mMarketUrl = xp.getText("market");
            si.mVerCode = xp.getInt("vercode");
            return si;
        } catch (Exception e) {
            Log.e("SrCli.getSrv", e.toString());
            return null;
        }
    }

    /**
     * Same fetch as getSrv but parsed by srvInfStore.from; returns null when that yields null or
     * anything throws.
     */
    public SrSrvInfo getSrv2(String uri) {
        try {
            String rtn = WebUtil.get(uri);
            srvInfStore si = srvInfStore.from(rtn);
            if (si != null) {
                return new SrSrvInfo(si.mSrvInf.mAddr, si.mSrvInf.mPort, si.mSrvInf.mVer, si.mSrvInf.mNewPkg, si.mSuc, si.mMsg, si.mSrvInf.mMarket, si.mSrvInf.mVerCode, si.mSrvInf.mListenCount);
            }
            else
                return null;
        } catch (Exception e) {
            Log.e("SrCli.getSrv", e.toString());
            return null;
        }
    }

    /**
     * mSeqPath stays null when the context is null or getFilesDir fails, and that null is what
     * initNetwork passes to getPort.
     */
    private void checkSeqPath(Context c) {
        if (c != null) {
            try {
                mSeqPath = c.getFilesDir().getAbsolutePath() + "/socketseq";
            } catch (Exception e) {
            }
        }

    }
}
