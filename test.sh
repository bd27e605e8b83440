#!/bin/sh -e
# Packs src/main/res at the ids in R.java, then runs the tests.
mvn -q dependency:copy-dependencies -DoutputDirectory=target/lib
mkdir -p target/ids/values
awk 'BEGIN{print "<resources>"} /class [a-z]+ \{/{t=$5} / int /{if(t=="id")print "<item type=\"id\" name=\""$4"\"/>";print "<public type=\""t"\" name=\""$4"\" id=\""$6+0"\"/>"} END{print "</resources>"}' src/main/java/com/sellerex/books4150/R.java >target/ids/values/public.xml
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S target/ids -I target/lib/android-all-*.jar -F target/app.ap_
unzip -p target/lib/monitor-*.aar classes.jar >target/monitor.jar
unzip -qo target/monitor.jar -d target/test-classes
mvn test
