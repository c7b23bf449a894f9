package ttt.htong.store;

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

import nn.ncallui.CliSrvInfo;
import nn.ncallui.WebUtil;
import nn.util.cliBuff;
import nn.util.xmlParser;

import sn.srv.srData;

import ttt.bestcall.store.Main;

/**
 * Background thread that keeps one non-blocking socket channel to the server, polls it through a
 * selector and hands each framed message to Main.
 */
public class SrClient extends Thread {
    private cliBuff mBuff;
    private Object mLock = new Object();
    private boolean mStop = false;
    private Selector mSelector;
    private SocketChannel mSc;
    /**
     * Size of each read in bytes; larger messages are built up in mBuff over several reads.
     */
    public static int READBUF_SIZE = 1024;
    private int mReadTimeout = 1;

    private cliEvent mCurSucEvent = cliEvent.CONNECTED;
    private cliEvent mCurFailEvent = cliEvent.CONNFAILED;


    public SrClient() {
        mCurSucEvent = cliEvent.CONNECTED;
        mCurFailEvent = cliEvent.CONNFAILED;
    }


    /**
     * Releases the buffer, channel and selector and nulls them, so isConnected() then reports
     * false. The lock stays, so run() and doStop() can still check and set the stop signal.
     */
    public void close() {
        mBuff = null;

        if (mSc != null) {
            try {
                if (mSc.socket() != null)
                    mSc.socket().close();
            } catch (Exception e) {
                Log.e("SrClient.close", "", e);
            }
            Log.d("SrClient.close", "client socket close.");

            try {
                mSc.close();
            } catch (Exception e1) {
                Log.e("SrClient.close", "", e1);
            }

            Log.d("SrClient.close", "client channel close.");
        }

        if (mSelector != null) {
            try {
                mSelector.close();
            } catch (Exception e) {
                Log.e("SrClient.close", "", e);
            }
            Log.d("SrClient.close", "client selector close.");
        }


        mSc = null;
        mSelector = null;

    }

    private void sendEvent(cliEvent e) {
        if (Main.INST != null)
            Main.INST.handleEvent(e);
    }

    public boolean connect() {
        // Starts from a clean state, so a retry never leaks the previous channel or selector.
        close();
        try {
            //buff
            mBuff = new cliBuff();

            //stop object
            mLock = new Object();

            //Open Selector
            mSelector = Selector.open();

            //SocketChannel
            mSc = SocketChannel.open(new InetSocketAddress(Global.Client.ServerInfo.mAddr, Global.Client.ServerInfo.mPort));
            mSc.configureBlocking(false);

            //Register
            mSc.register(mSelector, SelectionKey.OP_READ);

            // The event sent is CONNECTED at first and RECONNECTED once reConnect() has switched
            // the pair.
            sendEvent(mCurSucEvent);

            // After the first connect the thread is already running (or waiting), so a reconnect
            // does not start it again; start() on a finished thread would throw.
            if (!this.isAlive()) {
                this.start();
            }

            return true;
        } catch (Exception e) {
            if (mSc != null) {
                try {
                    mSc.close();
                } catch (Exception e1) {
                }
                mSc = null;
            }
            Log.e("SrClient.connect", "", e);

            sendEvent(mCurFailEvent);
            return false;
        }

    }

    /**
     * Retries, waiting RetrySec seconds before each attempt, until a connect succeeds; it does
     * nothing, or stops retrying, when stopped or logged out.
     */
    private void reConnect() {
        if (mStop || !Global.Login.IsLogin) {
            Log.d("cliChannel.reConnect", "cliChannel is in stop state.");
            return;
        }

        mCurSucEvent = cliEvent.RECONNECTED;
        mCurFailEvent = cliEvent.RECONNFAILED;
        // This runs on the reader thread, so reading is blocked for the whole retry loop.
        for (; ; ) {
            close();

            int wait = Global.Client.RetrySec * 1000;
            SystemClock.sleep(wait);

            // A stop or logout while it waited ends the retries.
            if (mStop || !Global.Login.IsLogin) return;
            if (connect()) break;
        }
        Log.d("cliChannel.reConnect", "cliChannel reconnected.");
    }


    public boolean isConnected() {
        if (mSc == null) return false;
        return mSc.isConnected();
    }


    private void closeChannel(SocketChannel sc) {
        if (sc == null) return;

        try {
            sc.close();
        } catch (Exception e) {
            Log.e("cliChannel.closeChannel", e.toString());
        }
    }

    private void handleRequest(String data){
        srData d=srData.desr(data);
        if(d!=null){
            Main.INST.doHandle(d);
        }else
            Log.e("SrClient.handleRequest", "null data");

    }

    private void read(SocketChannel sc) {
        try {
            ByteBuffer r_buff = ByteBuffer.allocateDirect(READBUF_SIZE);

            int read_size = sc.read(r_buff);
            // A read of -1 is the peer closing, which triggers a reconnect; 0 only means no bytes
            // were there yet.
            if (read_size < 0) {
                closeChannel(sc);
                Log.i("cliChannel.read", "Remote closed.");

                reConnect();

                return;
            }

            // recv reports whether at least one complete message is buffered; parse moves on to
            // the next one and returns false when none is left.
            if (mBuff.recv(r_buff, read_size)) {
                for (; ; ) {
                    String data = mBuff.getStr();
                    if (data == null) {
                        Log.e("BrClient.read", "null buff data.");
                        break;
                    }else {
                        handleRequest(data);
                    }

                    if (mBuff.parse() == false) {
                        break;
                    }
                }
            }
        } catch (SocketException e1){
            Log.e("BrClient.read socketexception", e1.toString());

            closeChannel(sc);
            reConnect();
        } catch (Exception e) {
            Log.e("BrClient.read", e.toString());

            closeChannel(sc);
            reConnect();
        }
    }

    /**
     * Each write runs on a new thread with a 4-byte big-endian length prefix; for example, "ab" is
     * sent as 00 00 00 02 61 62. One write at a time goes to the channel, so messages stay whole.
     */
    public synchronized void writeUTF(final String text) {
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    byte[] buff = text.getBytes("UTF-8");
                    ByteBuffer bb = ByteBuffer.allocateDirect(4 + buff.length);

                    bb.putInt(buff.length);
                    bb.put(buff);

                    ((Buffer) bb).flip();

                    // A single write on a non-blocking channel may send only part of the buffer, so
                    // it writes on until all is sent.
                    synchronized (mSc) {
                        while (bb.hasRemaining())
                            mSc.write(bb);
                    }
                } catch (ClosedChannelException e){
                    if (Global.Login.Id != null) Log.e("BrClient.writeUTF", e.toString());
                }catch (Exception e) {
                    Log.e("BrClient.writeUTF", e.toString());
                }
            }
        });
        t.start();
    }

    public CliSrvInfo getSrv(String url) {
        try {
            String xml = WebUtil.get(url);

            if (xml != null) {

                xmlParser p = new xmlParser(xml);

                String addr = p.getText("addr");
                int port = p.getInt("port");
                String ver = p.getText("ver");
                String newPkgUrl = p.getText("newpkg");
                String msg = p.getText("msg");
                String suc = p.getText("suc");

                return new CliSrvInfo(addr, port, ver, newPkgUrl, suc, msg);
            }
        } catch (Exception e) {
            Log.e("brClient.getSrv", e.toString());
        }

        return null;
    }

    @Override
    public void run() {
        boolean stop = false;
        while (!stop) {
            try{
                synchronized (mLock){
                    if(mStop){
                        stop=true;
                        Log.d("BrClient.run","stop signal.");
                        break;
                    }
                }
            }catch (Exception e){
                Log.e("BrClient.run","Fail to check stop signal."
                );
            }

            try {
                // Waits at most mReadTimeout seconds, so the stop flag is checked at least that
                // often.
                mSelector.select(mReadTimeout * 1000);
                Iterator<SelectionKey> iter = mSelector.selectedKeys().iterator();
                for (; iter.hasNext(); ) { //select 루프
                    SelectionKey key = iter.next();
                    if (key.isReadable()) {
                        read((SocketChannel) key.channel());
                    }
                    // Selected keys stay in the set until removed, so each key is removed after it
                    // is handled.
                    iter.remove();
                }
            } catch (Exception e) {
                Log.e("BrClient.run", e.toString());
                // With no selector (closed) there is nothing to wait on; it pauses as select would.
                SystemClock.sleep(mReadTimeout * 1000);
            }
        }

        Log.d("BrClient.run", "shutdown.");
    }

    public void doStart() {
        mStop=false;
        // Thread.start() may be called only once per instance, so this throws if the thread was
        // already started.
        this.start();
    }

    public void doStop(){
        synchronized (mLock){
            mStop=true;
        }
    }

    /**
     * Stops the loop and waits for run() to end before closing the selector and channel underneath
     * it.
     */
    public void doClose(){
        try {
            doStop();
            join();

            if (mSelector != null)
                mSelector.close();

            if (mSc != null)
                mSc.close();
        } catch (Exception e) {
            Log.e("BrClient.doClose", e.toString());
        }
    }
}
