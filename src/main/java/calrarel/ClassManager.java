/*
 * Maps a class-name string to a fixed set of classes and calls one of two static routines on the
 * matched class: reinitClass calls staticClinitSuperClone and cleanClass calls
 * staticSuperCleaningRoutine. Both methods walk an if/else-if chain that compares the argument
 * with String.equals, so matching is exact and case-sensitive and the first equal key wins. The
 * two chains carry the same keys, in the same order, bound to the same target classes, so one
 * string reaches the same class through either method. Most keys equal the simple name of their
 * target class, but several do not, and a string with no branch is ignored with no error. The
 * class holds no fields; all effects come from the called routines.
 */
package calrarel;

import com.mg.ola.me.main.OlaMEMIDlet;

import unnamed.Browser;
import unnamed.Code;
import unnamed.ad;
import unnamed.ah;
import unnamed.ax;
import unnamed.ay;
import unnamed.az;
import unnamed.b;
import unnamed.ba;
import unnamed.bb;
import unnamed.bg;
import unnamed.bt;
import unnamed.bu;
import unnamed.by;
import unnamed.ch;
import unnamed.cn;
import unnamed.ct;
import unnamed.db;
import unnamed.dk;
import unnamed.dq;
import unnamed.dt;
import unnamed.e;
import unnamed.eh;
import unnamed.ek;
import unnamed.el;
import unnamed.fa;
import unnamed.fc;
import unnamed.fd;
import unnamed.fe;
import unnamed.ff;
import unnamed.fg;
import unnamed.fl;
import unnamed.fo;
import unnamed.fu;
import unnamed.fv;
import unnamed.fx;
import unnamed.gg;
import unnamed.gq;
import unnamed.gw;
import unnamed.gx;
import unnamed.gy;
import unnamed.gz;
import unnamed.ha;
import unnamed.ho;
import unnamed.SettingsScreen;
import unnamed.ScrollableScreen;
import unnamed.hs;
import unnamed.FileSystemHelper;
import unnamed.hy;
import unnamed.iw;
import unnamed.jb;
import unnamed.je;
import unnamed.jg;
import unnamed.jp;
import unnamed.jw;
import unnamed.jy;
import unnamed.k;
import unnamed.ka;
import unnamed.kj;
import unnamed.ko;
import unnamed.kq;
import unnamed.ks;
import unnamed.kz;
import unnamed.la;
import unnamed.lb;
import unnamed.lc;
import unnamed.lx;
import unnamed.lz;
import unnamed.mo;
import unnamed.mt;
import unnamed.mu;
import unnamed.n;
import unnamed.o;
import unnamed.og;
import unnamed.oh;
import unnamed.oi;
import unnamed.ok;
import unnamed.on;
import unnamed.op;
import unnamed.ou;
import unnamed.ov;
import unnamed.p;
import unnamed.po;
import unnamed.q;
import unnamed.ql;
import unnamed.qn;
import unnamed.qs;
import unnamed.qw;
import unnamed.qx;
import unnamed.rg;
import unnamed.rh;
import unnamed.ro;
import unnamed.rq;
import unnamed.ru;
import unnamed.rv;
import unnamed.rw;
import unnamed.rx;
import unnamed.ry;
import unnamed.rz;
import unnamed.sa;
import unnamed.se;
import unnamed.si;
import unnamed.sj;
import unnamed.sk;
import unnamed.sl;
import unnamed.sn;
import unnamed.sp;
import unnamed.sy;
import unnamed.t;
import unnamed.ta;
import unnamed.tc;
import unnamed.th;
import unnamed.ti;
import unnamed.tq;
import unnamed.tw;
import unnamed.u;
import unnamed.up;
import unnamed.v;
import unnamed.vm;
import unnamed.w;
import unnamed.we;
import unnamed.wf;
import unnamed.wi;
import unnamed.wo;
import unnamed.ws;
import unnamed.wt;
import unnamed.wu;
import unnamed.wv;
import unnamed.ww;
import unnamed.wx;
import unnamed.wy;
import unnamed.wz;
import unnamed.wz$1;
import unnamed.xa;
import unnamed.xc;
import unnamed.xd;
import unnamed.xe;

/**
 * Runs the static re-initialisation or cleaning routine of a class chosen by its name.
 */
public abstract class ClassManager {

	/**
	 * Compares className against each key in turn, calls the matched class's
	 * staticClinitSuperClone, then returns, so at most one routine runs per call. A null className
	 * throws NullPointerException at the first equals, before any routine runs. An unknown name
	 * returns without effect, and so does a target's Java name where the key differs from it.
	 * Callers get no signal that nothing happened.
	 */
	public static void reinitClass(String className) {

		if (className.equals("ad")) {
			// The chain is tested from top to bottom, so a key near the end such as "xe" is
			// compared against every earlier key first. The keys are distinct, so moving a branch
			// changes only that cost, never which class is chosen.
			ad.staticClinitSuperClone();
		}
		else if (className.equals("ah")) {
			ah.staticClinitSuperClone();
		}
		else if (className.equals("ax")) {
			ax.staticClinitSuperClone();
		}
		else if (className.equals("ay")) {
			ay.staticClinitSuperClone();
		}
		else if (className.equals("az")) {
			az.staticClinitSuperClone();
		}
		else if (className.equals("b")) {
			b.staticClinitSuperClone();
		}
		else if (className.equals("ba")) {
			ba.staticClinitSuperClone();
		}
		else if (className.equals("bb")) {
			bb.staticClinitSuperClone();
		}
		else if (className.equals("bg")) {
			bg.staticClinitSuperClone();
		}
		else if (className.equals("bt")) {
			bt.staticClinitSuperClone();
		}
		else if (className.equals("bu")) {
			bu.staticClinitSuperClone();
		}
		else if (className.equals("by")) {
			by.staticClinitSuperClone();
		}
		else if (className.equals("ch")) {
			ch.staticClinitSuperClone();
		}
		else if (className.equals("cn")) {
			cn.staticClinitSuperClone();
		}
		else if (className.equals("com.mg.ola.me.main.OlaMEMIDlet")) {
			// This is the only fully qualified key in the chain. Passing just "OlaMEMIDlet"
			// matches no branch, so callers must pass the package-qualified string exactly as
			// written here.
			OlaMEMIDlet.staticClinitSuperClone();
		}
		else if (className.equals("ct")) {
			ct.staticClinitSuperClone();
		}
		else if (className.equals("db")) {
			db.staticClinitSuperClone();
		}
		else if (className.equals("dk")) {
			dk.staticClinitSuperClone();
		}
		else if (className.equals("dq")) {
			dq.staticClinitSuperClone();
		}
		else if (className.equals("dt")) {
			dt.staticClinitSuperClone();
		}
		else if (className.equals("e")) {
			e.staticClinitSuperClone();
		}
		else if (className.equals("eh")) {
			eh.staticClinitSuperClone();
		}
		else if (className.equals("ek")) {
			ek.staticClinitSuperClone();
		}
		else if (className.equals("el")) {
			el.staticClinitSuperClone();
		}
		else if (className.equals("fa")) {
			fa.staticClinitSuperClone();
		}
		else if (className.equals("fc")) {
			fc.staticClinitSuperClone();
		}
		else if (className.equals("fd")) {
			fd.staticClinitSuperClone();
		}
		else if (className.equals("fe")) {
			fe.staticClinitSuperClone();
		}
		else if (className.equals("ff")) {
			ff.staticClinitSuperClone();
		}
		else if (className.equals("fg")) {
			fg.staticClinitSuperClone();
		}
		else if (className.equals("fl")) {
			fl.staticClinitSuperClone();
		}
		else if (className.equals("fo")) {
			fo.staticClinitSuperClone();
		}
		else if (className.equals("fu")) {
			fu.staticClinitSuperClone();
		}
		else if (className.equals("fv")) {
			fv.staticClinitSuperClone();
		}
		else if (className.equals("fx")) {
			fx.staticClinitSuperClone();
		}
		else if (className.equals("gg")) {
			gg.staticClinitSuperClone();
		}
		else if (className.equals("gq")) {
			gq.staticClinitSuperClone();
		}
		else if (className.equals("gw")) {
			gw.staticClinitSuperClone();
		}
		else if (className.equals("gx")) {
			gx.staticClinitSuperClone();
		}
		else if (className.equals("gy")) {
			gy.staticClinitSuperClone();
		}
		else if (className.equals("gz")) {
			gz.staticClinitSuperClone();
		}
		else if (className.equals("ha")) {
			ha.staticClinitSuperClone();
		}
		else if (className.equals("ho")) {
			ho.staticClinitSuperClone();
		}
		else if (className.equals("hq")) {
			// Here the key differs from the target: "hq" selects SettingsScreen. A caller passing
			// "SettingsScreen" reaches no branch and nothing runs, so any caller must keep using
			// the string key, not the class name.
			SettingsScreen.staticClinitSuperClone();
		}
		else if (className.equals("hr")) {
			// The same pattern as the branch above: the string "hr" resolves to ScrollableScreen,
			// and that class's Java name is not itself a key.
			ScrollableScreen.staticClinitSuperClone();
		}
		else if (className.equals("hs")) {
			hs.staticClinitSuperClone();
		}
		else if (className.equals("hw")) {
			// "hw" resolves to FileSystemHelper, while the neighbouring keys "hs" and "hy" are
			// their own class names. The mapping cannot be derived from the class name and has to
			// be read from each branch.
			FileSystemHelper.staticClinitSuperClone();
		}
		else if (className.equals("hy")) {
			hy.staticClinitSuperClone();
		}
		else if (className.equals("iw")) {
			iw.staticClinitSuperClone();
		}
		else if (className.equals("jb")) {
			jb.staticClinitSuperClone();
		}
		else if (className.equals("je")) {
			je.staticClinitSuperClone();
		}
		else if (className.equals("jg")) {
			jg.staticClinitSuperClone();
		}
		else if (className.equals("jp")) {
			jp.staticClinitSuperClone();
		}
		else if (className.equals("jw")) {
			jw.staticClinitSuperClone();
		}
		else if (className.equals("jy")) {
			jy.staticClinitSuperClone();
		}
		else if (className.equals("k")) {
			// Single-letter keys such as "k" sit next to longer keys with the same first letter,
			// like "ka" and "kj". equals compares whole strings, so "k" never matches "ka" and no
			// branch shadows another by prefix.
			k.staticClinitSuperClone();
		}
		else if (className.equals("ka")) {
			ka.staticClinitSuperClone();
		}
		else if (className.equals("kj")) {
			kj.staticClinitSuperClone();
		}
		else if (className.equals("ko")) {
			ko.staticClinitSuperClone();
		}
		else if (className.equals("kq")) {
			kq.staticClinitSuperClone();
		}
		else if (className.equals("ks")) {
			ks.staticClinitSuperClone();
		}
		else if (className.equals("kz")) {
			kz.staticClinitSuperClone();
		}
		else if (className.equals("la")) {
			la.staticClinitSuperClone();
		}
		else if (className.equals("lb")) {
			lb.staticClinitSuperClone();
		}
		else if (className.equals("lc")) {
			lc.staticClinitSuperClone();
		}
		else if (className.equals("lx")) {
			lx.staticClinitSuperClone();
		}
		else if (className.equals("lz")) {
			lz.staticClinitSuperClone();
		}
		else if (className.equals("mo")) {
			mo.staticClinitSuperClone();
		}
		else if (className.equals("mt")) {
			mt.staticClinitSuperClone();
		}
		else if (className.equals("mu")) {
			mu.staticClinitSuperClone();
		}
		else if (className.equals("n")) {
			n.staticClinitSuperClone();
		}
		else if (className.equals("o")) {
			o.staticClinitSuperClone();
		}
		else if (className.equals("og")) {
			og.staticClinitSuperClone();
		}
		else if (className.equals("oh")) {
			oh.staticClinitSuperClone();
		}
		else if (className.equals("oi")) {
			oi.staticClinitSuperClone();
		}
		else if (className.equals("ok")) {
			ok.staticClinitSuperClone();
		}
		else if (className.equals("on")) {
			on.staticClinitSuperClone();
		}
		else if (className.equals("op")) {
			op.staticClinitSuperClone();
		}
		else if (className.equals("ou")) {
			ou.staticClinitSuperClone();
		}
		else if (className.equals("ov")) {
			ov.staticClinitSuperClone();
		}
		else if (className.equals("p")) {
			p.staticClinitSuperClone();
		}
		else if (className.equals("po")) {
			po.staticClinitSuperClone();
		}
		else if (className.equals("q")) {
			q.staticClinitSuperClone();
		}
		else if (className.equals("ql")) {
			ql.staticClinitSuperClone();
		}
		else if (className.equals("qn")) {
			qn.staticClinitSuperClone();
		}
		else if (className.equals("qs")) {
			qs.staticClinitSuperClone();
		}
		else if (className.equals("qw")) {
			qw.staticClinitSuperClone();
		}
		else if (className.equals("qx")) {
			qx.staticClinitSuperClone();
		}
		else if (className.equals("rg")) {
			rg.staticClinitSuperClone();
		}
		else if (className.equals("rh")) {
			rh.staticClinitSuperClone();
		}
		else if (className.equals("ro")) {
			ro.staticClinitSuperClone();
		}
		else if (className.equals("rq")) {
			rq.staticClinitSuperClone();
		}
		else if (className.equals("ru")) {
			ru.staticClinitSuperClone();
		}
		else if (className.equals("rv")) {
			rv.staticClinitSuperClone();
		}
		else if (className.equals("rw")) {
			rw.staticClinitSuperClone();
		}
		else if (className.equals("rx")) {
			rx.staticClinitSuperClone();
		}
		else if (className.equals("ry")) {
			ry.staticClinitSuperClone();
		}
		else if (className.equals("rz")) {
			rz.staticClinitSuperClone();
		}
		else if (className.equals("sa")) {
			sa.staticClinitSuperClone();
		}
		else if (className.equals("se")) {
			se.staticClinitSuperClone();
		}
		else if (className.equals("si")) {
			si.staticClinitSuperClone();
		}
		else if (className.equals("sj")) {
			sj.staticClinitSuperClone();
		}
		else if (className.equals("sk")) {
			sk.staticClinitSuperClone();
		}
		else if (className.equals("sl")) {
			sl.staticClinitSuperClone();
		}
		else if (className.equals("sn")) {
			sn.staticClinitSuperClone();
		}
		else if (className.equals("sp")) {
			sp.staticClinitSuperClone();
		}
		else if (className.equals("sy")) {
			sy.staticClinitSuperClone();
		}
		else if (className.equals("t")) {
			t.staticClinitSuperClone();
		}
		else if (className.equals("ta")) {
			ta.staticClinitSuperClone();
		}
		else if (className.equals("tc")) {
			tc.staticClinitSuperClone();
		}
		else if (className.equals("th")) {
			th.staticClinitSuperClone();
		}
		else if (className.equals("ti")) {
			ti.staticClinitSuperClone();
		}
		else if (className.equals("tq")) {
			tq.staticClinitSuperClone();
		}
		else if (className.equals("tw")) {
			tw.staticClinitSuperClone();
		}
		else if (className.equals("u")) {
			u.staticClinitSuperClone();
		}
		else if (className.equals("up")) {
			up.staticClinitSuperClone();
		}
		else if (className.equals("v")) {
			v.staticClinitSuperClone();
		}
		else if (className.equals("vm")) {
			vm.staticClinitSuperClone();
		}
		else if (className.equals("w")) {
			w.staticClinitSuperClone();
		}
		else if (className.equals("we")) {
			we.staticClinitSuperClone();
		}
		else if (className.equals("wf")) {
			wf.staticClinitSuperClone();
		}
		else if (className.equals("wi")) {
			wi.staticClinitSuperClone();
		}
		else if (className.equals("wo")) {
			wo.staticClinitSuperClone();
		}
		else if (className.equals("ws")) {
			ws.staticClinitSuperClone();
		}
		else if (className.equals("wt")) {
			wt.staticClinitSuperClone();
		}
		else if (className.equals("wu")) {
			wu.staticClinitSuperClone();
		}
		else if (className.equals("wv")) {
			wv.staticClinitSuperClone();
		}
		else if (className.equals("Browser")) {
			// Browser and Code are matched by simple name and sit between "wv", "ww" and "wx", out
			// of sorted order. The chain is therefore not sorted by key, and a lookup that assumes
			// sorted keys would miss entries.
			Browser.staticClinitSuperClone();
		}
		else if (className.equals("ww")) {
			ww.staticClinitSuperClone();
		}
		else if (className.equals("Code")) {
			Code.staticClinitSuperClone();
		}
		else if (className.equals("wx")) {
			wx.staticClinitSuperClone();
		}
		else if (className.equals("wy")) {
			wy.staticClinitSuperClone();
		}
		else if (className.equals("wz")) {
			// "wz" selects wz itself, while the key "xb" two branches below selects wz$1. These
			// are separate classes, each with its own routine, and this method calls only the one
			// whose key matched.
			wz.staticClinitSuperClone();
		}
		else if (className.equals("xa")) {
			xa.staticClinitSuperClone();
		}
		else if (className.equals("xb")) {
			// The target here is wz$1 although the key is "xb", so a caller asking for "wz$1" gets
			// no match. Example: reinitClass("xb") runs wz$1.staticClinitSuperClone(), while
			// reinitClass("wz$1") returns having called nothing.
			wz$1.staticClinitSuperClone();
		}
		else if (className.equals("xc")) {
			xc.staticClinitSuperClone();
		}
		else if (className.equals("xd")) {
			xd.staticClinitSuperClone();
		}
		else if (className.equals("xe")) {
			// This is the last branch and there is no trailing else. Any className that fails
			// every comparison, such as "XE" in a different case, leaves the method silently.
			xe.staticClinitSuperClone();
		}

	}

	/**
	 * Mirrors reinitClass key for key, but each branch calls staticSuperCleaningRoutine, whose
	 * work is in the target class, not here. The null and unknown-name behaviour is the same: a
	 * null argument throws NullPointerException at the first comparison, and an unmatched name
	 * does nothing. When adding a class, add a branch here with the same key as in reinitClass so
	 * both operations reach it by one string.
	 */
	public static void cleanClass(String className) {
		if (className.equals("ad")) {
			// As in reinitClass, at most one branch runs. The routine is called on the class
			// selected by the string; ClassManager itself has no fields.
			ad.staticSuperCleaningRoutine();
		}
		else if (className.equals("ah")) {
			ah.staticSuperCleaningRoutine();
		}
		else if (className.equals("ax")) {
			ax.staticSuperCleaningRoutine();
		}
		else if (className.equals("ay")) {
			ay.staticSuperCleaningRoutine();
		}
		else if (className.equals("az")) {
			az.staticSuperCleaningRoutine();
		}
		else if (className.equals("b")) {
			b.staticSuperCleaningRoutine();
		}
		else if (className.equals("ba")) {
			ba.staticSuperCleaningRoutine();
		}
		else if (className.equals("bb")) {
			bb.staticSuperCleaningRoutine();
		}
		else if (className.equals("bg")) {
			bg.staticSuperCleaningRoutine();
		}
		else if (className.equals("bt")) {
			bt.staticSuperCleaningRoutine();
		}
		else if (className.equals("bu")) {
			bu.staticSuperCleaningRoutine();
		}
		else if (className.equals("by")) {
			by.staticSuperCleaningRoutine();
		}
		else if (className.equals("ch")) {
			ch.staticSuperCleaningRoutine();
		}
		else if (className.equals("cn")) {
			cn.staticSuperCleaningRoutine();
		}
		else if (className.equals("com.mg.ola.me.main.OlaMEMIDlet")) {
			// This fully qualified key must match the one in reinitClass exactly. If the two drift
			// apart, one operation would reach OlaMEMIDlet and the other would silently skip it.
			OlaMEMIDlet.staticSuperCleaningRoutine();
		}
		else if (className.equals("ct")) {
			ct.staticSuperCleaningRoutine();
		}
		else if (className.equals("db")) {
			db.staticSuperCleaningRoutine();
		}
		else if (className.equals("dk")) {
			dk.staticSuperCleaningRoutine();
		}
		else if (className.equals("dq")) {
			dq.staticSuperCleaningRoutine();
		}
		else if (className.equals("dt")) {
			dt.staticSuperCleaningRoutine();
		}
		else if (className.equals("e")) {
			e.staticSuperCleaningRoutine();
		}
		else if (className.equals("eh")) {
			eh.staticSuperCleaningRoutine();
		}
		else if (className.equals("ek")) {
			ek.staticSuperCleaningRoutine();
		}
		else if (className.equals("el")) {
			el.staticSuperCleaningRoutine();
		}
		else if (className.equals("fa")) {
			fa.staticSuperCleaningRoutine();
		}
		else if (className.equals("fc")) {
			fc.staticSuperCleaningRoutine();
		}
		else if (className.equals("fd")) {
			fd.staticSuperCleaningRoutine();
		}
		else if (className.equals("fe")) {
			fe.staticSuperCleaningRoutine();
		}
		else if (className.equals("ff")) {
			ff.staticSuperCleaningRoutine();
		}
		else if (className.equals("fg")) {
			fg.staticSuperCleaningRoutine();
		}
		else if (className.equals("fl")) {
			fl.staticSuperCleaningRoutine();
		}
		else if (className.equals("fo")) {
			fo.staticSuperCleaningRoutine();
		}
		else if (className.equals("fu")) {
			fu.staticSuperCleaningRoutine();
		}
		else if (className.equals("fv")) {
			fv.staticSuperCleaningRoutine();
		}
		else if (className.equals("fx")) {
			fx.staticSuperCleaningRoutine();
		}
		else if (className.equals("gg")) {
			gg.staticSuperCleaningRoutine();
		}
		else if (className.equals("gq")) {
			gq.staticSuperCleaningRoutine();
		}
		else if (className.equals("gw")) {
			gw.staticSuperCleaningRoutine();
		}
		else if (className.equals("gx")) {
			gx.staticSuperCleaningRoutine();
		}
		else if (className.equals("gy")) {
			gy.staticSuperCleaningRoutine();
		}
		else if (className.equals("gz")) {
			gz.staticSuperCleaningRoutine();
		}
		else if (className.equals("ha")) {
			ha.staticSuperCleaningRoutine();
		}
		else if (className.equals("ho")) {
			ho.staticSuperCleaningRoutine();
		}
		else if (className.equals("hq")) {
			// "hq" again selects SettingsScreen, as in reinitClass, so cleanClass("hq") and
			// reinitClass("hq") reach the same class. Nothing here enforces an order between the
			// two calls; any order they need must come from the callers.
			SettingsScreen.staticSuperCleaningRoutine();
		}
		else if (className.equals("hr")) {
			// "hr" resolves to ScrollableScreen here too. The two chains stay consistent only
			// while both branches for a key name the same class.
			ScrollableScreen.staticSuperCleaningRoutine();
		}
		else if (className.equals("hs")) {
			hs.staticSuperCleaningRoutine();
		}
		else if (className.equals("hw")) {
			// "hw" resolves to FileSystemHelper in both methods, and
			// cleanClass("FileSystemHelper") matches no branch and does nothing.
			FileSystemHelper.staticSuperCleaningRoutine();
		}
		else if (className.equals("hy")) {
			hy.staticSuperCleaningRoutine();
		}
		else if (className.equals("iw")) {
			iw.staticSuperCleaningRoutine();
		}
		else if (className.equals("jb")) {
			jb.staticSuperCleaningRoutine();
		}
		else if (className.equals("je")) {
			je.staticSuperCleaningRoutine();
		}
		else if (className.equals("jg")) {
			jg.staticSuperCleaningRoutine();
		}
		else if (className.equals("jp")) {
			jp.staticSuperCleaningRoutine();
		}
		else if (className.equals("jw")) {
			jw.staticSuperCleaningRoutine();
		}
		else if (className.equals("jy")) {
			jy.staticSuperCleaningRoutine();
		}
		else if (className.equals("k")) {
			k.staticSuperCleaningRoutine();
		}
		else if (className.equals("ka")) {
			ka.staticSuperCleaningRoutine();
		}
		else if (className.equals("kj")) {
			kj.staticSuperCleaningRoutine();
		}
		else if (className.equals("ko")) {
			ko.staticSuperCleaningRoutine();
		}
		else if (className.equals("kq")) {
			kq.staticSuperCleaningRoutine();
		}
		else if (className.equals("ks")) {
			ks.staticSuperCleaningRoutine();
		}
		else if (className.equals("kz")) {
			kz.staticSuperCleaningRoutine();
		}
		else if (className.equals("la")) {
			la.staticSuperCleaningRoutine();
		}
		else if (className.equals("lb")) {
			lb.staticSuperCleaningRoutine();
		}
		else if (className.equals("lc")) {
			lc.staticSuperCleaningRoutine();
		}
		else if (className.equals("lx")) {
			lx.staticSuperCleaningRoutine();
		}
		else if (className.equals("lz")) {
			lz.staticSuperCleaningRoutine();
		}
		else if (className.equals("mo")) {
			mo.staticSuperCleaningRoutine();
		}
		else if (className.equals("mt")) {
			mt.staticSuperCleaningRoutine();
		}
		else if (className.equals("mu")) {
			mu.staticSuperCleaningRoutine();
		}
		else if (className.equals("n")) {
			n.staticSuperCleaningRoutine();
		}
		else if (className.equals("o")) {
			// Example of exact matching: cleanClass("o") runs only o's routine. The chain stops at
			// the first equal key, so "og", "oh" and the other keys starting with "o" are never
			// reached.
			o.staticSuperCleaningRoutine();
		}
		else if (className.equals("og")) {
			og.staticSuperCleaningRoutine();
		}
		else if (className.equals("oh")) {
			oh.staticSuperCleaningRoutine();
		}
		else if (className.equals("oi")) {
			oi.staticSuperCleaningRoutine();
		}
		else if (className.equals("ok")) {
			ok.staticSuperCleaningRoutine();
		}
		else if (className.equals("on")) {
			on.staticSuperCleaningRoutine();
		}
		else if (className.equals("op")) {
			op.staticSuperCleaningRoutine();
		}
		else if (className.equals("ou")) {
			ou.staticSuperCleaningRoutine();
		}
		else if (className.equals("ov")) {
			ov.staticSuperCleaningRoutine();
		}
		else if (className.equals("p")) {
			p.staticSuperCleaningRoutine();
		}
		else if (className.equals("po")) {
			po.staticSuperCleaningRoutine();
		}
		else if (className.equals("q")) {
			q.staticSuperCleaningRoutine();
		}
		else if (className.equals("ql")) {
			ql.staticSuperCleaningRoutine();
		}
		else if (className.equals("qn")) {
			qn.staticSuperCleaningRoutine();
		}
		else if (className.equals("qs")) {
			qs.staticSuperCleaningRoutine();
		}
		else if (className.equals("qw")) {
			qw.staticSuperCleaningRoutine();
		}
		else if (className.equals("qx")) {
			qx.staticSuperCleaningRoutine();
		}
		else if (className.equals("rg")) {
			rg.staticSuperCleaningRoutine();
		}
		else if (className.equals("rh")) {
			rh.staticSuperCleaningRoutine();
		}
		else if (className.equals("ro")) {
			ro.staticSuperCleaningRoutine();
		}
		else if (className.equals("rq")) {
			rq.staticSuperCleaningRoutine();
		}
		else if (className.equals("ru")) {
			ru.staticSuperCleaningRoutine();
		}
		else if (className.equals("rv")) {
			rv.staticSuperCleaningRoutine();
		}
		else if (className.equals("rw")) {
			rw.staticSuperCleaningRoutine();
		}
		else if (className.equals("rx")) {
			rx.staticSuperCleaningRoutine();
		}
		else if (className.equals("ry")) {
			ry.staticSuperCleaningRoutine();
		}
		else if (className.equals("rz")) {
			rz.staticSuperCleaningRoutine();
		}
		else if (className.equals("sa")) {
			sa.staticSuperCleaningRoutine();
		}
		else if (className.equals("se")) {
			se.staticSuperCleaningRoutine();
		}
		else if (className.equals("si")) {
			si.staticSuperCleaningRoutine();
		}
		else if (className.equals("sj")) {
			sj.staticSuperCleaningRoutine();
		}
		else if (className.equals("sk")) {
			sk.staticSuperCleaningRoutine();
		}
		else if (className.equals("sl")) {
			sl.staticSuperCleaningRoutine();
		}
		else if (className.equals("sn")) {
			sn.staticSuperCleaningRoutine();
		}
		else if (className.equals("sp")) {
			sp.staticSuperCleaningRoutine();
		}
		else if (className.equals("sy")) {
			sy.staticSuperCleaningRoutine();
		}
		else if (className.equals("t")) {
			t.staticSuperCleaningRoutine();
		}
		else if (className.equals("ta")) {
			ta.staticSuperCleaningRoutine();
		}
		else if (className.equals("tc")) {
			tc.staticSuperCleaningRoutine();
		}
		else if (className.equals("th")) {
			th.staticSuperCleaningRoutine();
		}
		else if (className.equals("ti")) {
			ti.staticSuperCleaningRoutine();
		}
		else if (className.equals("tq")) {
			tq.staticSuperCleaningRoutine();
		}
		else if (className.equals("tw")) {
			tw.staticSuperCleaningRoutine();
		}
		else if (className.equals("u")) {
			u.staticSuperCleaningRoutine();
		}
		else if (className.equals("up")) {
			up.staticSuperCleaningRoutine();
		}
		else if (className.equals("v")) {
			v.staticSuperCleaningRoutine();
		}
		else if (className.equals("vm")) {
			vm.staticSuperCleaningRoutine();
		}
		else if (className.equals("w")) {
			w.staticSuperCleaningRoutine();
		}
		else if (className.equals("we")) {
			we.staticSuperCleaningRoutine();
		}
		else if (className.equals("wf")) {
			wf.staticSuperCleaningRoutine();
		}
		else if (className.equals("wi")) {
			wi.staticSuperCleaningRoutine();
		}
		else if (className.equals("wo")) {
			wo.staticSuperCleaningRoutine();
		}
		else if (className.equals("ws")) {
			ws.staticSuperCleaningRoutine();
		}
		else if (className.equals("wt")) {
			wt.staticSuperCleaningRoutine();
		}
		else if (className.equals("wu")) {
			wu.staticSuperCleaningRoutine();
		}
		else if (className.equals("wv")) {
			wv.staticSuperCleaningRoutine();
		}
		else if (className.equals("Browser")) {
			// Browser keeps its simple name as its key in both methods, unlike the keys that
			// differ from their targets, so cleanClass("Browser") reaches it directly.
			Browser.staticSuperCleaningRoutine();
		}
		else if (className.equals("ww")) {
			ww.staticSuperCleaningRoutine();
		}
		else if (className.equals("Code")) {
			// Code follows the same rule as Browser. Its branch sits between "ww" and "wx", the
			// same place as in reinitClass.
			Code.staticSuperCleaningRoutine();
		}
		else if (className.equals("wx")) {
			wx.staticSuperCleaningRoutine();
		}
		else if (className.equals("wy")) {
			wy.staticSuperCleaningRoutine();
		}
		else if (className.equals("wz")) {
			// As in reinitClass, "wz" and "xb" reach two different classes. cleanClass("wz") calls
			// only wz.staticSuperCleaningRoutine(), and cleaning wz$1 needs a separate call with
			// "xb".
			wz.staticSuperCleaningRoutine();
		}
		else if (className.equals("xa")) {
			xa.staticSuperCleaningRoutine();
		}
		else if (className.equals("xb")) {
			// Key "xb" with target wz$1, as in the reinitClass branch. A caller that builds the
			// key from the Java class name would pass "wz$1" and get no match.
			wz$1.staticSuperCleaningRoutine();
		}
		else if (className.equals("xc")) {
			xc.staticSuperCleaningRoutine();
		}
		else if (className.equals("xd")) {
			xd.staticSuperCleaningRoutine();
		}
		else if (className.equals("xe")) {
			// This is the final branch and there is no else. A name that matches no key, such as
			// "Browser " with a trailing space, returns without calling anything and without
			// throwing.
			xe.staticSuperCleaningRoutine();
		}
	}

}
